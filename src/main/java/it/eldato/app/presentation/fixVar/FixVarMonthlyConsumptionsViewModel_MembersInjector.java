/*
 * Injects members into an existing FixVarMonthlyConsumptionsViewModel. create stores an analytics
 * interactor provider. injectMembers hands that provider's value to the base view model's setter,
 * which is the same step the factory's get performs after construction.
 */
package it.eldato.app.presentation.fixVar;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class FixVarMonthlyConsumptionsViewModel_MembersInjector implements MembersInjector<FixVarMonthlyConsumptionsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private FixVarMonthlyConsumptionsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(FixVarMonthlyConsumptionsViewModel instance) {
    // Asks the provider each time, so repeated injection passes whatever instance the provider
    // currently returns.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<FixVarMonthlyConsumptionsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new FixVarMonthlyConsumptionsViewModel_MembersInjector(analyticsInteractorProvider);}
}
