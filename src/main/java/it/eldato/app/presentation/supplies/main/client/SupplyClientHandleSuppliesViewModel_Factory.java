/*
 * Builds SupplyClientHandleSuppliesViewModel instances for Dagger. create stores six providers,
 * and each get call resolves five of them into constructor arguments through newInstance. It then
 * sets the analytics interactor from the sixth provider through the base view model's setter
 * injector. Providers are held unresolved, so no dependency is fetched until get runs, and each
 * get returns a new view model.
 */
package it.eldato.app.presentation.supplies.main.client;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsInstallmentPlanInteractor;
import it.eldato.app.business.bills.BillsInteractor;
import it.eldato.app.business.documents.DocumentsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyClientHandleSuppliesViewModel_Factory implements Factory<SupplyClientHandleSuppliesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<DocumentsInteractor> documentsInteractorProvider;

  private final Provider<BillsInteractor> billsInteractorProvider;

  private final Provider<BillsInstallmentPlanInteractor> billsInstallmentPlanInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private so instances come only from create, which passes its providers through in the same
   * order.
   */
  private SupplyClientHandleSuppliesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<DocumentsInteractor> documentsInteractorProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<BillsInstallmentPlanInteractor> billsInstallmentPlanInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.documentsInteractorProvider = documentsInteractorProvider;
    this.billsInteractorProvider = billsInteractorProvider;
    this.billsInstallmentPlanInteractorProvider = billsInstallmentPlanInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyClientHandleSuppliesViewModel get() {
    // Arguments are resolved in constructor order: application, profile, documents, bills, then
    // installment plan. BillsInteractor and BillsInstallmentPlanInteractor are distinct types, so
    // swapping them would not compile, but newInstance's parameter order must still mirror the
    // view model constructor.
    SupplyClientHandleSuppliesViewModel instance = newInstance(applicationProvider.get(), profileInteractorProvider.get(), documentsInteractorProvider.get(), billsInteractorProvider.get(), billsInstallmentPlanInteractorProvider.get());
    // Runs after construction because the setter needs an existing instance; without it the
    // returned view model would lack its analytics interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyClientHandleSuppliesViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<ProfileInteractor> profileInteractorProvider,
      Provider<DocumentsInteractor> documentsInteractorProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<BillsInstallmentPlanInteractor> billsInstallmentPlanInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyClientHandleSuppliesViewModel_Factory(applicationProvider, profileInteractorProvider, documentsInteractorProvider, billsInteractorProvider, billsInstallmentPlanInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Takes only the five constructor dependencies, because the analytics interactor is not a
   * constructor argument and is applied separately in get. A view model made through newInstance
   * alone therefore has no analytics interactor set by this code.
   */
  public static SupplyClientHandleSuppliesViewModel newInstance(Application application,
      ProfileInteractor profileInteractor, DocumentsInteractor documentsInteractor,
      BillsInteractor billsInteractor,
      BillsInstallmentPlanInteractor billsInstallmentPlanInteractor) {
    return new SupplyClientHandleSuppliesViewModel(application, profileInteractor, documentsInteractor, billsInteractor, billsInstallmentPlanInteractor);
  }
}
