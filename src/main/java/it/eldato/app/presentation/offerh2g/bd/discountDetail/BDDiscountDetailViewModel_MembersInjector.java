/*
 * Injects the analytics interactor into a BDDiscountDetailViewModel that has already been built.
 * Each injectMembers call reads the provider again and passes the value to the base view model's
 * setter injector. It is the same step the factory's get() performs after construction.
 */
package it.eldato.app.presentation.offerh2g.bd.discountDetail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BDDiscountDetailViewModel_MembersInjector implements MembersInjector<BDDiscountDetailViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so the only way to get an injector is create(), which wraps the given provider.
   */
  private BDDiscountDetailViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BDDiscountDetailViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BDDiscountDetailViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BDDiscountDetailViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
