/*
 * Builds InstallmentPlanDetailViewModel instances for Dagger. The private constructor stores six
 * providers. Each get() call reads five of them and passes the values through newInstance into the
 * view model constructor. It then reads the sixth provider and passes the analytics interactor to
 * HeraBaseViewModel_MembersInjector, which sets it on the finished object. Because of that order,
 * the analytics interactor is not set by this path while the view model constructor runs. Each
 * get() asks every provider again and returns a new view model.
 */
package it.eldato.app.presentation.bills.installmentPlan.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsInstallmentPlanInteractor;
import it.eldato.app.business.bills.grouping.BillsGroupingInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class InstallmentPlanDetailViewModel_Factory implements Factory<InstallmentPlanDetailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<BillsGroupingInteractor> billsGroupingInteractorProvider;

  private final Provider<BillsInstallmentPlanInteractor> billsInstallmentInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private InstallmentPlanDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsGroupingInteractor> billsGroupingInteractorProvider,
      Provider<BillsInstallmentPlanInteractor> billsInstallmentInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.billsGroupingInteractorProvider = billsGroupingInteractorProvider;
    this.billsInstallmentInteractorProvider = billsInstallmentInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public InstallmentPlanDetailViewModel get() {
    // The provider values are passed in the view model constructor's parameter order. Each
    // provider is read once per call, so whether instances share a dependency depends on how that
    // provider is scoped.
    InstallmentPlanDetailViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get(), billsGroupingInteractorProvider.get(), billsInstallmentInteractorProvider.get());
    // This setter step runs only after construction has finished. Without it, an instance from
    // get() would never have setAnalyticsInteractor called on it.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is the only way to build the factory. No provider is read
   * until get() is called.
   */
  public static InstallmentPlanDetailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsGroupingInteractor> billsGroupingInteractorProvider,
      Provider<BillsInstallmentPlanInteractor> billsInstallmentInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new InstallmentPlanDetailViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, billsGroupingInteractorProvider, billsInstallmentInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * This is a bare constructor call with no member injection. Code that uses it directly gets a
   * view model whose analytics interactor setter has not been called.
   */
  public static InstallmentPlanDetailViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor,
      BillsGroupingInteractor billsGroupingInteractor,
      BillsInstallmentPlanInteractor billsInstallmentInteractor) {
    return new InstallmentPlanDetailViewModel(application, savedStateHandle, profileInteractor, billsGroupingInteractor, billsInstallmentInteractor);
  }
}
