/*
 * Builds a BillRequestInstallmentPlanViewModel from six providers: five values go through the
 * constructor via newInstance, and the analytics interactor is set afterwards through the base
 * view model's member injector. get() asks every provider for a value on each call, so each call
 * returns a new, fully wired instance. The constructor is private, so create() is the only way to
 * build this factory. newInstance can be called directly by code that already holds the
 * constructor arguments, but that code must then set the analytics interactor itself.
 */
package it.eldato.app.presentation.bills.installmentPlan.request;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsInstallmentPlanInteractor;
import it.eldato.app.business.bills.BillsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillRequestInstallmentPlanViewModel_Factory implements Factory<BillRequestInstallmentPlanViewModel> {
  /**
   * Providers are kept instead of their values, so each dependency is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<BillsInteractor> billsInteractorProvider;

  private final Provider<BillsInstallmentPlanInteractor> billsInstallmentInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillRequestInstallmentPlanViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<BillsInstallmentPlanInteractor> billsInstallmentInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.billsInteractorProvider = billsInteractorProvider;
    this.billsInstallmentInteractorProvider = billsInstallmentInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BillRequestInstallmentPlanViewModel get() {
    // Provider values are fetched in the constructor's parameter order. The analytics provider is
    // left out because the constructor does not take it.
    BillRequestInstallmentPlanViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get(), billsInteractorProvider.get(), billsInstallmentInteractorProvider.get());
    // This must come after construction because it sets a value on the finished instance. Until it
    // runs, the view model has no analytics interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static BillRequestInstallmentPlanViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<BillsInstallmentPlanInteractor> billsInstallmentInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    // Keeps the six providers in the order they are passed, and each one feeds the matching field
    // used by get().
    return new BillRequestInstallmentPlanViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, billsInteractorProvider, billsInstallmentInteractorProvider, analyticsInteractorProvider);
  }

  public static BillRequestInstallmentPlanViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor,
      BillsInteractor billsInteractor,
      BillsInstallmentPlanInteractor billsInstallmentInteractor) {
    return new BillRequestInstallmentPlanViewModel(application, savedStateHandle, profileInteractor, billsInteractor, billsInstallmentInteractor);
  }
}
