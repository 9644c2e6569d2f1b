/*
 * Sets the AnalyticsInteractor on a SupplyViewModel that already exists, without calling its
 * constructor. It delegates to the base-view-model injector; the AccountInteractor is not set here
 * because it comes through the constructor.
 */
package it.eldato.app.presentation.supplies.main;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyViewModel_MembersInjector implements MembersInjector<SupplyViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyViewModel instance) {
    // The provider is queried on every call, so injecting the same instance twice assigns whatever
    // the provider returns at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SupplyViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
