/*
 * Sets the AnalyticsInteractor on an existing SupplyConsumptionViewModel by delegating to the base
 * view model's injector. The value is fetched from the provider on each call. Constructor
 * arguments are left to the matching factory.
 */
package it.eldato.app.presentation.supplies.consumption.main;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyConsumptionViewModel_MembersInjector implements MembersInjector<SupplyConsumptionViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyConsumptionViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  /**
   * This repeats the second step of the factory's get, so an instance built by either path has its
   * analytics interactor set through the same base-class injector.
   */
  @Override
  public void injectMembers(SupplyConsumptionViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * Each call to create returns a new injector that wraps the given provider.
   */
  public static MembersInjector<SupplyConsumptionViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyConsumptionViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
