/*
 * Sets the analytics interactor on an existing BillListFiltersViewModel, using the same base view
 * model injector that the factory calls after construction. The provider is stored, and it is only
 * queried when injectMembers runs.
 */
package it.eldato.app.presentation.bills.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillListFiltersViewModel_MembersInjector implements MembersInjector<BillListFiltersViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillListFiltersViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BillListFiltersViewModel instance) {
    // A value is fetched from the provider on every call, so repeated injection sets the
    // interactor again.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BillListFiltersViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillListFiltersViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
