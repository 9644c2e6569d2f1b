/*
 * Injects members into an existing FixVarConsumptionsViewModel. create stores an analytics
 * interactor provider, and injectMembers forwards that provider's value to the base view model's
 * setter.
 */
package it.eldato.app.presentation.fixVar;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class FixVarConsumptionsViewModel_MembersInjector implements MembersInjector<FixVarConsumptionsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private FixVarConsumptionsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(FixVarConsumptionsViewModel instance) {
    // Calls the provider on every injection, so each call passes whatever instance the provider
    // returns at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<FixVarConsumptionsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new FixVarConsumptionsViewModel_MembersInjector(analyticsInteractorProvider);}
}
