/*
 * Sets the analytics interactor on an already built BillListViewModel, the same step its factory
 * does after construction. The work is delegated to the base view model's injector, and the stored
 * provider is queried on each injectMembers call.
 */
package it.eldato.app.presentation.bills.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillListViewModel_MembersInjector implements MembersInjector<BillListViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillListViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BillListViewModel instance) {
    // Each call gets a value from the provider, so calling this again on the same instance sets
    // the interactor again.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BillListViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillListViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
