/*
 * Sets the AnalyticsInteractor on a SupplyGuestViewModel that already exists, without calling its
 * constructor. It delegates to the base-view-model injector, so the field lives in the shared base
 * class.
 */
package it.eldato.app.presentation.supplies.main;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyGuestViewModel_MembersInjector implements MembersInjector<SupplyGuestViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyGuestViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyGuestViewModel instance) {
    // The provider is queried on every call, so injecting the same instance twice assigns whatever
    // the provider returns at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SupplyGuestViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyGuestViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
