/*
 * Builds a BillSelectionForBankTransferPaymentViewModel for Dagger. Unlike the other view-model
 * factories in this package, it passes no SavedStateHandle. get() resolves an Application, a
 * ProfileInteractor and a BillsInteractor, builds the view model through newInstance, and then
 * sets the AnalyticsInteractor through HeraBaseViewModel_MembersInjector. Analytics is set only
 * after the constructor returns, so the constructor cannot rely on it.
 */
package it.eldato.app.presentation.bills.payment;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillSelectionForBankTransferPaymentViewModel_Factory implements Factory<BillSelectionForBankTransferPaymentViewModel> {
  /**
   * Providers are held unresolved; get() asks each one for a value on every call.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<BillsInteractor> billsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillSelectionForBankTransferPaymentViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.billsInteractorProvider = billsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BillSelectionForBankTransferPaymentViewModel get() {
    // Each call yields a new instance. Providers are queried in argument order, with analytics
    // queried last on the following line.
    BillSelectionForBankTransferPaymentViewModel instance = newInstance(applicationProvider.get(), profileInteractorProvider.get(), billsInteractorProvider.get());
    // Must run after construction because it needs the instance; skipping it leaves the analytics
    // interactor unset on the result.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is how callers obtain the factory. It stores the providers
   * without calling them.
   */
  public static BillSelectionForBankTransferPaymentViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillSelectionForBankTransferPaymentViewModel_Factory(applicationProvider, profileInteractorProvider, billsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Constructor call only; the analytics injection that get() performs is not done here.
   */
  public static BillSelectionForBankTransferPaymentViewModel newInstance(Application application,
      ProfileInteractor profileInteractor, BillsInteractor billsInteractor) {
    return new BillSelectionForBankTransferPaymentViewModel(application, profileInteractor, billsInteractor);
  }
}
