/*
 * Builds ReferralEligibleViewModel instances. create stores four providers, and every get call
 * reads a value from each of them. It then constructs the view model through newInstance and sets
 * its analytics interactor afterwards. So three dependencies arrive through the constructor and
 * the fourth through a setter reached via HeraBaseViewModel_MembersInjector, always in that order.
 */
package it.eldato.app.presentation.referral;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.referral.ReferralInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ReferralEligibleViewModel_Factory implements Factory<ReferralEligibleViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ReferralInteractor> referralInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ReferralEligibleViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ReferralInteractor> referralInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.referralInteractorProvider = referralInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ReferralEligibleViewModel get() {
    // Each call builds a new view model and this class caches nothing, so any reuse of an instance
    // is up to the providers and the caller.
    ReferralEligibleViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), referralInteractorProvider.get());
    // The setter runs only after the constructor returns, so the analytics interactor is not yet
    // set while the constructor body executes.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ReferralEligibleViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ReferralInteractor> referralInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ReferralEligibleViewModel_Factory(applicationProvider, savedStateHandleProvider, referralInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * This is static so the constructor call needs no factory instance. It takes only the
   * constructor arguments and leaves the analytics interactor unset.
   */
  public static ReferralEligibleViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ReferralInteractor referralInteractor) {
    return new ReferralEligibleViewModel(application, savedStateHandle, referralInteractor);
  }
}
