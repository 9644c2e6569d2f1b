/*
 * Sets the analytics interactor on an existing Hera2GConsumptionHeaderViewModel by delegating to
 * the base view model's member injector. It never constructs the view model itself. The factory
 * performs this same step right after construction.
 */
package it.eldato.app.presentation.common.viewmodel.supply.header;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class Hera2GConsumptionHeaderViewModel_MembersInjector implements MembersInjector<Hera2GConsumptionHeaderViewModel> {
  /**
   * Read once for each injectMembers call.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public Hera2GConsumptionHeaderViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<Hera2GConsumptionHeaderViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new Hera2GConsumptionHeaderViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(Hera2GConsumptionHeaderViewModel instance) {
    // Each call fetches a fresh value from the provider and passes it to the base class setter, so
    // nothing is cached in this injector.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
