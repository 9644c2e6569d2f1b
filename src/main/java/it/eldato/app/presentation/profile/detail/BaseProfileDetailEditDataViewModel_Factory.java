/*
 * Builds BaseProfileDetailEditDataViewModel instances for Dagger in two stages. get() pulls an
 * Application, SavedStateHandle and ProfileInteractor from its providers and passes them to the
 * constructor. It then hands the finished object to HeraBaseViewModel_MembersInjector to set the
 * AnalyticsInteractor. create() is the only way to obtain the factory, and newInstance() exposes
 * the bare constructor call for callers that already hold the three values.
 */
package it.eldato.app.presentation.profile.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BaseProfileDetailEditDataViewModel_Factory implements Factory<BaseProfileDetailEditDataViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private so instances come only from create(); the providers are stored, not queried, so
   * nothing is resolved until get() runs.
   */
  private BaseProfileDetailEditDataViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BaseProfileDetailEditDataViewModel get() {
    // Each call queries every provider again and builds a new object, so two get() calls give two
    // distinct view models. Construction must come first because the analytics setter needs an
    // existing instance.
    BaseProfileDetailEditDataViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static BaseProfileDetailEditDataViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BaseProfileDetailEditDataViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  public static BaseProfileDetailEditDataViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor) {
    return new BaseProfileDetailEditDataViewModel(application, savedStateHandle, profileInteractor);
  }
}
