/*
 * Sets the analytics interactor on an already-built GGEditDiscountDetailViewModel, delegating to
 * the base view model's setter injection. create() wraps a provider, and every injectMembers call
 * reads a fresh value from that provider.
 */
package it.eldato.app.presentation.offerh2g.gg.editSpecialDay;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class GGEditDiscountDetailViewModel_MembersInjector implements MembersInjector<GGEditDiscountDetailViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private GGEditDiscountDetailViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  /**
   * Handles only the analytics interactor, because the remaining dependencies are constructor
   * arguments. Applying this to an instance returned by the factory's get() assigns that member
   * again.
   */
  @Override
  public void injectMembers(GGEditDiscountDetailViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<GGEditDiscountDetailViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new GGEditDiscountDetailViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
