/*
 * Sets only the analytics interactor on an existing LoyaltyConsentsViewModel by delegating to the
 * base view model's member injector. The application and loyalty interactor are constructor
 * arguments and are not touched here.
 */
package it.eldato.app.presentation.home.client.loyalty;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class LoyaltyConsentsViewModel_MembersInjector implements MembersInjector<LoyaltyConsentsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private LoyaltyConsentsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(LoyaltyConsentsViewModel instance) {
    // The provider is called on every injection, so injecting twice may set different analytics
    // interactors, depending on what the provider returns.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<LoyaltyConsentsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new LoyaltyConsentsViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
