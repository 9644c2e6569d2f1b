/*
 * Builds a BillPaymentExecuteViewModel for Dagger. get() reads an Application, a SavedStateHandle
 * and a BillsPaymentInteractor from their providers, hands them to the constructor through
 * newInstance, and then sets the AnalyticsInteractor through HeraBaseViewModel_MembersInjector
 * before returning the object. The analytics interactor is not a constructor argument, so the
 * constructor body runs before it is set.
 */
package it.eldato.app.presentation.bills.payment;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsPaymentInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillPaymentExecuteViewModel_Factory implements Factory<BillPaymentExecuteViewModel> {
  /**
   * Providers are only stored here; none is called until get(), so building the factory never
   * builds any dependency.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BillsPaymentInteractor> billsPaymentInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillPaymentExecuteViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BillsPaymentInteractor> billsPaymentInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.billsPaymentInteractorProvider = billsPaymentInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BillPaymentExecuteViewModel get() {
    // Arguments are evaluated left to right, so the application provider is queried first and the
    // analytics provider last. Every call creates a new view model.
    BillPaymentExecuteViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), billsPaymentInteractorProvider.get());
    // Setter injection needs the finished instance, so it must follow construction; leaving it out
    // returns a view model whose analytics interactor was never set.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is the only way to get a factory. Passing the same
   * providers twice gives two independent factories.
   */
  public static BillPaymentExecuteViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BillsPaymentInteractor> billsPaymentInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillPaymentExecuteViewModel_Factory(applicationProvider, savedStateHandleProvider, billsPaymentInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Calls only the constructor and does not set the analytics interactor; that step happens only
   * in get().
   */
  public static BillPaymentExecuteViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, BillsPaymentInteractor billsPaymentInteractor) {
    return new BillPaymentExecuteViewModel(application, savedStateHandle, billsPaymentInteractor);
  }
}
