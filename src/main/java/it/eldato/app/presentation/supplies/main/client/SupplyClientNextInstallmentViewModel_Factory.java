/*
 * Builds SupplyClientNextInstallmentViewModel instances for Dagger. The view model is constructed
 * from the application, the profile interactor and the installment plan interactor, and the
 * analytics interactor is then set through the base view model's setter injector. create stores
 * the four providers unresolved, and every get call pulls values from all four and returns a new
 * view model.
 */
package it.eldato.app.presentation.supplies.main.client;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsInstallmentPlanInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyClientNextInstallmentViewModel_Factory implements Factory<SupplyClientNextInstallmentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<BillsInstallmentPlanInteractor> billsInstallmentPlanInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private so instances come only from create; storing providers rather than values defers every
   * lookup to get.
   */
  private SupplyClientNextInstallmentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsInstallmentPlanInteractor> billsInstallmentPlanInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.billsInstallmentPlanInteractorProvider = billsInstallmentPlanInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyClientNextInstallmentViewModel get() {
    // Construction must precede the setter call below, which needs an existing instance; removing
    // that call would return a view model without its analytics interactor.
    SupplyClientNextInstallmentViewModel instance = newInstance(applicationProvider.get(), profileInteractorProvider.get(), billsInstallmentPlanInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyClientNextInstallmentViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsInstallmentPlanInteractor> billsInstallmentPlanInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyClientNextInstallmentViewModel_Factory(applicationProvider, profileInteractorProvider, billsInstallmentPlanInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Accepts only the three constructor dependencies, which is why the analytics interactor arrives
   * in get and not here.
   */
  public static SupplyClientNextInstallmentViewModel newInstance(Application application,
      ProfileInteractor profileInteractor,
      BillsInstallmentPlanInteractor billsInstallmentPlanInteractor) {
    return new SupplyClientNextInstallmentViewModel(application, profileInteractor, billsInstallmentPlanInteractor);
  }
}
