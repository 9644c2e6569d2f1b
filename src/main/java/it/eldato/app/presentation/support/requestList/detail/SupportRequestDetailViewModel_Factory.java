/*
 * Builds a fresh SupportRequestDetailViewModel on each get() call. Four providers feed the
 * constructor: application, saved state handle, profile request interactor and profile interactor.
 * The analytics interactor is then set on the finished instance through the base view model
 * injector. All providers are fixed at create() and read on every call.
 */
package it.eldato.app.presentation.support.requestList.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

/**
 * Callers only use get(); the constructor-then-setter order stays inside this class.
 */
public final class SupportRequestDetailViewModel_Factory implements Factory<SupportRequestDetailViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Read before construction, since the saved state handle is a constructor argument rather than a
   * setter member.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupportRequestInteractorForProfile> requestInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private so that create() is the only path that binds the five providers to their fields.
   */
  private SupportRequestDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupportRequestInteractorForProfile> requestInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.requestInteractorProvider = requestInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupportRequestDetailViewModel get() {
    // The order must match the constructor: application, saved state handle, request interactor,
    // profile interactor.
    SupportRequestDetailViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), requestInteractorProvider.get(), profileInteractorProvider.get());
    // Analytics is set only after the constructor returns, so construction cannot depend on this
    // factory having set it.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupportRequestDetailViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupportRequestInteractorForProfile> requestInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupportRequestDetailViewModel_Factory(applicationProvider, savedStateHandleProvider, requestInteractorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Calls the constructor with four arguments and skips analytics; direct callers must set that
   * member themselves.
   */
  public static SupportRequestDetailViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupportRequestInteractorForProfile requestInteractor,
      ProfileInteractor profileInteractor) {
    return new SupportRequestDetailViewModel(application, savedStateHandle, requestInteractor, profileInteractor);
  }
}
