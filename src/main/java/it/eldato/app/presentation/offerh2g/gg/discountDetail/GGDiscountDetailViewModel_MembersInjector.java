/*
 * Sets the analytics interactor on an existing GGDiscountDetailViewModel, reusing the base view
 * model's setter injection. create() wraps a provider, and each injectMembers call reads a value
 * from it.
 */
package it.eldato.app.presentation.offerh2g.gg.discountDetail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class GGDiscountDetailViewModel_MembersInjector implements MembersInjector<GGDiscountDetailViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private GGDiscountDetailViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  /**
   * Only the analytics interactor is set here, because the other dependencies come through the
   * constructor. Calling this on an instance already built by the factory's get() sets that member
   * a second time.
   */
  @Override
  public void injectMembers(GGDiscountDetailViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<GGDiscountDetailViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new GGDiscountDetailViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
