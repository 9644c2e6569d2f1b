/*
 * Builds a BillListFiltersViewModel: newInstance passes the application and the bills interactor
 * to the constructor, and get() then sets the analytics interactor through the base view model's
 * injector. Each get() call yields a new instance with fresh provider values. create() is the only
 * entry point because the constructor is private.
 */
package it.eldato.app.presentation.bills.list;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillListFiltersViewModel_Factory implements Factory<BillListFiltersViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BillsInteractor> billsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillListFiltersViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.billsInteractorProvider = billsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BillListFiltersViewModel get() {
    // Only two of the three providers feed the constructor, because the analytics interactor is
    // not a constructor parameter.
    BillListFiltersViewModel instance = newInstance(applicationProvider.get(), billsInteractorProvider.get());
    // Runs after construction, so until this line the instance has no analytics interactor set.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static BillListFiltersViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillListFiltersViewModel_Factory(applicationProvider, billsInteractorProvider, analyticsInteractorProvider);
  }

  public static BillListFiltersViewModel newInstance(Application application,
      BillsInteractor billsInteractor) {
    return new BillListFiltersViewModel(application, billsInteractor);
  }
}
