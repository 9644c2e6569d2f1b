/*
 * Builds BillRefundViewModel instances in two steps. The constructor receives the application,
 * saved state, profile and bills dependencies, and the analytics interactor is set afterwards
 * through the base view model's injector. The providers are stored when the factory is made, but
 * none is resolved until get() is called.
 */
package it.eldato.app.presentation.bills.detail.refund;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillRefundViewModel_Factory implements Factory<BillRefundViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<BillsInteractor> billsInteractorProvider;

  /**
   * This provider is used only after construction, for the analytics setter, and never as a
   * constructor argument.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public BillRefundViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.billsInteractorProvider = billsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BillRefundViewModel get() {
    // The four resolved values are passed in the same order as newInstance's parameters.
    BillRefundViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get(), billsInteractorProvider.get());
    // The setter runs after the constructor returns, so the refund view model's constructor cannot
    // yet see the analytics interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static BillRefundViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    // Stores the providers without calling get() on any of them.
    return new BillRefundViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, billsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Constructs the view model with no member injection, which leaves its analytics interactor
   * unset.
   */
  public static BillRefundViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor,
      BillsInteractor billsInteractor) {
    return new BillRefundViewModel(application, savedStateHandle, profileInteractor, billsInteractor);
  }
}
