/*
 * Injects the analytics interactor into an already built LoyaltyConsentsViewModel by reusing the
 * base view model's injector method. The factory runs this same step after construction.
 */
package it.eldato.app.presentation.home.client;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class LoyaltyConsentsViewModel_MembersInjector implements MembersInjector<LoyaltyConsentsViewModel> {
  /**
   * Queried on every injectMembers call rather than once.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public LoyaltyConsentsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<LoyaltyConsentsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new LoyaltyConsentsViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(LoyaltyConsentsViewModel instance) {
    // Draws a new value from the provider on every call and does not store it in this injector.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
