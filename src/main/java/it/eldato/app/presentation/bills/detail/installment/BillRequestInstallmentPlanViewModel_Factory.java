/*
 * Builds BillRequestInstallmentPlanViewModel instances for the injection graph. The factory keeps
 * one Provider per dependency, and get() resolves each one, passes five of them to the constructor
 * through newInstance, and then gives the analytics interactor to the base view model's setter
 * injector. Construction has to come first, because the setter needs an existing instance.
 * create() and the constructor only store providers and resolve nothing until get() runs.
 */
package it.eldato.app.presentation.bills.detail.installment;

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
   * Every get() call resolves every provider again, so whether repeated calls share the same
   * dependency objects depends on how each binding is scoped, not on this factory.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<BillsInteractor> billsInteractorProvider;

  private final Provider<BillsInstallmentPlanInteractor> billsInstallmentInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public BillRequestInstallmentPlanViewModel_Factory(
      Provider<Application> applicationProvider,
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
    // The argument order must match newInstance's parameter order. The analytics provider is left
    // out here because that value is not a constructor argument.
    BillRequestInstallmentPlanViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get(), billsInteractorProvider.get(), billsInstallmentInteractorProvider.get());
    // The analytics interactor is set only after the constructor returns, so the view model's
    // constructor cannot use it yet.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor that stores the six providers without calling get() on
   * any of them.
   */
  public static BillRequestInstallmentPlanViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<BillsInstallmentPlanInteractor> billsInstallmentInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillRequestInstallmentPlanViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, billsInteractorProvider, billsInstallmentInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Calls the constructor directly with dependencies that are already resolved and does no member
   * injection. A caller using only this method gets an instance whose analytics interactor has not
   * been set.
   */
  public static BillRequestInstallmentPlanViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor,
      BillsInteractor billsInteractor, BillsInstallmentPlanInteractor billsInstallmentInteractor) {
    return new BillRequestInstallmentPlanViewModel(application, savedStateHandle, profileInteractor, billsInteractor, billsInstallmentInteractor);
  }
}
