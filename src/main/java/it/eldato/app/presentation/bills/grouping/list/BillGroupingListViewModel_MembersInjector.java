/*
 * Sets the analytics interactor on an already built BillGroupingListViewModel by delegating to the
 * base view model's members injector. The provider is read again each time injectMembers runs.
 * Constructor dependencies are handled by the factory, not here.
 */
package it.eldato.app.presentation.bills.grouping.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillGroupingListViewModel_MembersInjector implements MembersInjector<BillGroupingListViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillGroupingListViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BillGroupingListViewModel instance) {
    // Only the analytics interactor is assigned; the instance must already be constructed, and
    // none of its other fields are changed by this call.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BillGroupingListViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillGroupingListViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
