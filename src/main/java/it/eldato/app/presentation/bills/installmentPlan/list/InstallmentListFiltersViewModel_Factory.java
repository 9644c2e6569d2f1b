/*
 * Creates InstallmentListFiltersViewModel for Dagger. The view model constructor takes only the
 * Application. The analytics interactor is set afterward through
 * HeraBaseViewModel_MembersInjector. Both providers are read on each get() call, and each call
 * returns a new instance.
 */
package it.eldato.app.presentation.bills.installmentPlan.list;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class InstallmentListFiltersViewModel_Factory implements Factory<InstallmentListFiltersViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private InstallmentListFiltersViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public InstallmentListFiltersViewModel get() {
    // Only the Application goes into the constructor. Analytics is attached on the next line,
    // after construction.
    InstallmentListFiltersViewModel instance = newInstance(applicationProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static InstallmentListFiltersViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new InstallmentListFiltersViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  /**
   * This bypasses the analytics setter, which only get() applies.
   */
  public static InstallmentListFiltersViewModel newInstance(Application application) {
    return new InstallmentListFiltersViewModel(application);
  }
}
