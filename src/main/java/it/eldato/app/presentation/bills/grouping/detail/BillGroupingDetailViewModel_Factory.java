/*
 * Builds BillGroupingDetailViewModel instances for Dagger. The five providers are captured at
 * creation and read again on each get call. Four of them feed the constructor through newInstance.
 * The analytics interactor is then set on the finished object through the base view model's
 * members injector. Construction has to come before that setter injection, because the setter
 * needs an existing instance.
 */
package it.eldato.app.presentation.bills.grouping.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.grouping.BillsGroupingInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillGroupingDetailViewModel_Factory implements Factory<BillGroupingDetailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<BillsGroupingInteractor> billsGroupingInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private so that callers go through create; the providers are only stored here and are not read
   * until get runs.
   */
  private BillGroupingDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsGroupingInteractor> billsGroupingInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.billsGroupingInteractorProvider = billsGroupingInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BillGroupingDetailViewModel get() {
    // Constructor dependencies are resolved first; the analytics interactor is not a constructor
    // argument, so it is supplied in the next step.
    BillGroupingDetailViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get(), billsGroupingInteractorProvider.get());
    // Without this step the view model's analytics interactor stays unset, because newInstance
    // never receives it.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static BillGroupingDetailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsGroupingInteractor> billsGroupingInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillGroupingDetailViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, billsGroupingInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the object with no member injection, so a caller using this directly must set the
   * analytics interactor itself, as get does.
   */
  public static BillGroupingDetailViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor,
      BillsGroupingInteractor billsGroupingInteractor) {
    return new BillGroupingDetailViewModel(application, savedStateHandle, profileInteractor, billsGroupingInteractor);
  }
}
