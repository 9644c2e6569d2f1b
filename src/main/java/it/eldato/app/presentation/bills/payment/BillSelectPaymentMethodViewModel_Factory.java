/*
 * Builds a BillSelectPaymentMethodViewModel for Dagger. get() resolves an Application, a
 * SavedStateHandle, a BillsInteractor and a BillsInstallmentPlanInteractor, then passes all four
 * to the constructor through newInstance. It then injects the AnalyticsInteractor through
 * HeraBaseViewModel_MembersInjector. This is the only factory here with two bills interactors, so
 * the order of constructor arguments must match the view model's constructor exactly.
 */
package it.eldato.app.presentation.bills.payment;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsInstallmentPlanInteractor;
import it.eldato.app.business.bills.BillsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillSelectPaymentMethodViewModel_Factory implements Factory<BillSelectPaymentMethodViewModel> {
  /**
   * Each field holds a provider, not a value; nothing is resolved until get() runs, and it is
   * resolved again on every call.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BillsInteractor> billsInteractorProvider;

  private final Provider<BillsInstallmentPlanInteractor> billsInstallmentPlanInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillSelectPaymentMethodViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<BillsInstallmentPlanInteractor> billsInstallmentPlanInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.billsInteractorProvider = billsInteractorProvider;
    this.billsInstallmentPlanInteractorProvider = billsInstallmentPlanInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BillSelectPaymentMethodViewModel get() {
    // Arguments are evaluated left to right: application, saved state, bills interactor, then
    // installment-plan interactor. Analytics follows on the next line. Every call returns a new
    // instance.
    BillSelectPaymentMethodViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), billsInteractorProvider.get(), billsInstallmentPlanInteractorProvider.get());
    // Needs the constructed instance, so it must come after newInstance; without it, analytics is
    // never set on the returned view model.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Provides the factory because the constructor is private. The five providers are stored as
   * given, without being called, in the same order as the constructor.
   */
  public static BillSelectPaymentMethodViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<BillsInstallmentPlanInteractor> billsInstallmentPlanInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillSelectPaymentMethodViewModel_Factory(applicationProvider, savedStateHandleProvider, billsInteractorProvider, billsInstallmentPlanInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Only calls the constructor with the four values; it does not set the analytics interactor,
   * which get() adds.
   */
  public static BillSelectPaymentMethodViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, BillsInteractor billsInteractor,
      BillsInstallmentPlanInteractor billsInstallmentPlanInteractor) {
    return new BillSelectPaymentMethodViewModel(application, savedStateHandle, billsInteractor, billsInstallmentPlanInteractor);
  }
}
