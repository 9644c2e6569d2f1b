/*
 * Creates InstallmentPlanListViewModel for Dagger from four providers. Three of them, the
 * Application, the installment plan interactor and the profile interactor, go into the constructor
 * through newInstance. The analytics interactor is set afterward by
 * HeraBaseViewModel_MembersInjector. Each get() call reads every provider again and returns a new
 * instance.
 */
package it.eldato.app.presentation.bills.installmentPlan.list;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsInstallmentPlanInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class InstallmentPlanListViewModel_Factory implements Factory<InstallmentPlanListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BillsInstallmentPlanInteractor> billsInstallmentInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private InstallmentPlanListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BillsInstallmentPlanInteractor> billsInstallmentInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.billsInstallmentInteractorProvider = billsInstallmentInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public InstallmentPlanListViewModel get() {
    // The argument order here differs from the detail factory: the installment plan interactor
    // comes before the profile interactor, following this view model's constructor.
    InstallmentPlanListViewModel instance = newInstance(applicationProvider.get(), billsInstallmentInteractorProvider.get(), profileInteractorProvider.get());
    // This runs after the constructor returns. Logic inside the constructor therefore cannot rely
    // on the analytics interactor through this path.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static InstallmentPlanListViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<BillsInstallmentPlanInteractor> billsInstallmentInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new InstallmentPlanListViewModel_Factory(applicationProvider, billsInstallmentInteractorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * This builds the view model without member injection. A direct caller must set the analytics
   * interactor itself, as get() does.
   */
  public static InstallmentPlanListViewModel newInstance(Application application,
      BillsInstallmentPlanInteractor billsInstallmentInteractor,
      ProfileInteractor profileInteractor) {
    return new InstallmentPlanListViewModel(application, billsInstallmentInteractor, profileInteractor);
  }
}
