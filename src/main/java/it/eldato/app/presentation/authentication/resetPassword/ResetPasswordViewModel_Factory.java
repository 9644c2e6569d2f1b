/*
 * Builds ResetPasswordViewModel instances for Dagger. get() passes an Application and a
 * SavedStateHandle from their providers to the constructor through newInstance. It then sets an
 * AnalyticsInteractor through HeraBaseViewModel_MembersInjector. Every call to get() produces a
 * new instance and queries each provider once.
 */
package it.eldato.app.presentation.authentication.resetPassword;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ResetPasswordViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    ResetPasswordViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get());
    // The analytics interactor is set after construction, so it is not yet set while the
    // constructor runs.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ResetPasswordViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ResetPasswordViewModel_Factory(applicationProvider, savedStateHandleProvider, analyticsInteractorProvider);
  }

  /**
   * Runs the constructor only and performs no member injection. A direct caller must supply the
   * analytics interactor itself if the view model needs it.
   */
  public static ResetPasswordViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle) {
    return new ResetPasswordViewModel(application, savedStateHandle);
  }
}
