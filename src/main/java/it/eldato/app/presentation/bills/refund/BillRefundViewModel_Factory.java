/*
 * Builds BillRefundViewModel instances for the dependency graph. create stores five providers;
 * each get resolves all five, passes four of them to the constructor through newInstance, and then
 * sets the analytics interactor through the base view model's setter helper. That order is
 * required because the setter acts on an existing instance. Calling newInstance directly builds
 * the view model without that analytics injection.
 */
package it.eldato.app.presentation.bills.refund;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillRefundViewModel_Factory implements Factory<BillRefundViewModel> {
  /**
   * Providers are kept instead of values, so every get resolves its dependencies again.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<BillsInteractor> billsInteractorProvider;

  /**
   * Used only after construction, for setter injection, never as a constructor argument.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillRefundViewModel_Factory(Provider<Application> applicationProvider,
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
    // Arguments follow the constructor's order: application, saved state, profile, then bills.
    BillRefundViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get(), billsInteractorProvider.get());
    // Without this step the returned view model would lack the analytics interactor this factory
    // is responsible for setting.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Public entry point, since the constructor is private; each call yields a new factory.
   */
  public static BillRefundViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillRefundViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, billsInteractorProvider, analyticsInteractorProvider);
  }

  public static BillRefundViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor,
      BillsInteractor billsInteractor) {
    return new BillRefundViewModel(application, savedStateHandle, profileInteractor, billsInteractor);
  }
}
