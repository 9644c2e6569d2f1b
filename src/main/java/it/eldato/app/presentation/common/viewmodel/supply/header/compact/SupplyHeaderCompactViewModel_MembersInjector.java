/*
 * Sets the analytics interactor on a SupplyHeaderCompactViewModel that has already been
 * constructed. This is the same setter step the factory's get() runs after construction.
 * injectMembers reads the provider again on each call, and it never creates the view model or
 * touches its constructor dependencies.
 */
package it.eldato.app.presentation.common.viewmodel.supply.header.compact;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyHeaderCompactViewModel_MembersInjector implements MembersInjector<SupplyHeaderCompactViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyHeaderCompactViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyHeaderCompactViewModel instance) {
    // Delegates to HeraBaseViewModel_MembersInjector, so this class and the factory share the same
    // setter call.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SupplyHeaderCompactViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyHeaderCompactViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
