/*
 * Builds a BillDeliveryMethodPaperViewModel on request. get() resolves the application, saved
 * state, profile interactor and bills grouping interactor from their providers and passes them to
 * the constructor. It then sets the AnalyticsInteractor through HeraBaseViewModel_MembersInjector.
 * No value is cached, so every get() returns a new view model built from fresh provider lookups.
 */
package it.eldato.app.presentation.bills.deliveryMethod;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.grouping.BillsGroupingInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillDeliveryMethodPaperViewModel_Factory implements Factory<BillDeliveryMethodPaperViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<BillsGroupingInteractor> billsGroupingInteractorProvider;

  /**
   * Kept apart from the constructor inputs because the analytics interactor reaches the view model
   * through a setter, not the constructor.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillDeliveryMethodPaperViewModel_Factory(
      Provider<Application> applicationProvider,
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
  public BillDeliveryMethodPaperViewModel get() {
    // The arguments follow the constructor's order, with the profile interactor before the bills
    // grouping interactor. The two types differ, so a swap would not compile.
    BillDeliveryMethodPaperViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get(), billsGroupingInteractorProvider.get());
    // This runs only after construction succeeds. If a provider or the constructor throws, no
    // analytics injection happens and nothing is returned.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this static method is how other code obtains a factory.
   */
  public static BillDeliveryMethodPaperViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsGroupingInteractor> billsGroupingInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillDeliveryMethodPaperViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, billsGroupingInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * This bypasses member injection. Callers using it directly must set the analytics interactor
   * themselves.
   */
  public static BillDeliveryMethodPaperViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor,
      BillsGroupingInteractor billsGroupingInteractor) {
    return new BillDeliveryMethodPaperViewModel(application, savedStateHandle, profileInteractor, billsGroupingInteractor);
  }
}
