/*
 * Sets the AnalyticsInteractor on an already built FixVarConsumptionsListViewModel. Each
 * injectMembers call fetches the interactor from the stored provider and hands it to the base view
 * model's injector.
 */
package it.eldato.app.presentation.fixVar.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class FixVarConsumptionsListViewModel_MembersInjector implements MembersInjector<FixVarConsumptionsListViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private FixVarConsumptionsListViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(FixVarConsumptionsListViewModel instance) {
    // This is the same call that the factory's get() makes, so an instance built by the factory
    // needs no second pass through this injector.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<FixVarConsumptionsListViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    // Each create call returns a new injector bound to the given provider.
    return new FixVarConsumptionsListViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
