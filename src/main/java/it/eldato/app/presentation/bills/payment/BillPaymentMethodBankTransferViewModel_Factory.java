/*
 * Builds a BillPaymentMethodBankTransferViewModel for Dagger. get() takes an Application, a
 * SavedStateHandle and a BillsPaymentInteractor from their providers and passes them to the
 * constructor through newInstance. It then sets the AnalyticsInteractor through
 * HeraBaseViewModel_MembersInjector. Because analytics arrives only after construction, the
 * constructor body cannot use it.
 */
package it.eldato.app.presentation.bills.payment;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsPaymentInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillPaymentMethodBankTransferViewModel_Factory implements Factory<BillPaymentMethodBankTransferViewModel> {
  /**
   * The four providers are kept unused until get(), so creating the factory has no side effects on
   * the dependency graph.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BillsPaymentInteractor> billsPaymentInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillPaymentMethodBankTransferViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BillsPaymentInteractor> billsPaymentInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.billsPaymentInteractorProvider = billsPaymentInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BillPaymentMethodBankTransferViewModel get() {
    // Each call constructs a fresh view model. The providers are queried in argument order, and
    // the analytics provider is queried last, on the next line.
    BillPaymentMethodBankTransferViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), billsPaymentInteractorProvider.get());
    // Runs after construction because it needs the instance; without it the returned view model
    // has no analytics interactor set.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Sole entry point, since the constructor is private. It stores the providers without resolving
   * them.
   */
  public static BillPaymentMethodBankTransferViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BillsPaymentInteractor> billsPaymentInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillPaymentMethodBankTransferViewModel_Factory(applicationProvider, savedStateHandleProvider, billsPaymentInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Constructor-only path: the analytics interactor set in get() is not applied here.
   */
  public static BillPaymentMethodBankTransferViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, BillsPaymentInteractor billsPaymentInteractor) {
    return new BillPaymentMethodBankTransferViewModel(application, savedStateHandle, billsPaymentInteractor);
  }
}
