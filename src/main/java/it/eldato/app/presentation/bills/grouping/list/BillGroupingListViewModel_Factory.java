/*
 * Builds BillGroupingListViewModel instances. get reads the application and bills grouping
 * interactor providers for the constructor. It then sets the analytics interactor from its own
 * provider through the base view model's members injector. Unlike the detail view model, no
 * SavedStateHandle is passed.
 */
package it.eldato.app.presentation.bills.grouping.list;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.grouping.BillsGroupingInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillGroupingListViewModel_Factory implements Factory<BillGroupingListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BillsGroupingInteractor> billsGroupingInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillGroupingListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BillsGroupingInteractor> billsGroupingInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.billsGroupingInteractorProvider = billsGroupingInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BillGroupingListViewModel get() {
    // Every get call reads all three providers again and returns a new view model.
    BillGroupingListViewModel instance = newInstance(applicationProvider.get(), billsGroupingInteractorProvider.get());
    // Must follow construction, since the setter needs the instance; skipping it would leave the
    // analytics interactor unset.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static BillGroupingListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BillsGroupingInteractor> billsGroupingInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillGroupingListViewModel_Factory(applicationProvider, billsGroupingInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Skips member injection, so a caller using this directly must supply the analytics interactor
   * separately.
   */
  public static BillGroupingListViewModel newInstance(Application application,
      BillsGroupingInteractor billsGroupingInteractor) {
    return new BillGroupingListViewModel(application, billsGroupingInteractor);
  }
}
