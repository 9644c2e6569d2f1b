/*
 * Sets only the analytics interactor on an existing WidgetLoyaltyViewModel by delegating to the
 * base view model's member injector. The application and loyalty interactor are constructor
 * arguments and are not touched here.
 */
package it.eldato.app.presentation.home.client.loyalty;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WidgetLoyaltyViewModel_MembersInjector implements MembersInjector<WidgetLoyaltyViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WidgetLoyaltyViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(WidgetLoyaltyViewModel instance) {
    // The provider is called on every injection, so injecting twice may set different analytics
    // interactors, depending on what the provider returns.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<WidgetLoyaltyViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WidgetLoyaltyViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
