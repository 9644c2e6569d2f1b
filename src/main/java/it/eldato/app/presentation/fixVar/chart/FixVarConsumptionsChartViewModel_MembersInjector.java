/*
 * Sets the AnalyticsInteractor on an already built FixVarConsumptionsChartViewModel. Each
 * injectMembers call fetches the interactor from the stored provider and hands it to the base view
 * model's injector.
 */
package it.eldato.app.presentation.fixVar.chart;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class FixVarConsumptionsChartViewModel_MembersInjector implements MembersInjector<FixVarConsumptionsChartViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private FixVarConsumptionsChartViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(FixVarConsumptionsChartViewModel instance) {
    // This is the same call that the factory's get() makes, so an instance built by the factory
    // needs no second pass through this injector.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<FixVarConsumptionsChartViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    // Each create call returns a new injector bound to the given provider.
    return new FixVarConsumptionsChartViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
