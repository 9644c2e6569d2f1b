/*
 * Builds the profile-managers view model for Dagger. get takes an application, a saved state
 * handle and a profile interactor from their providers, constructs through newInstance, then sets
 * the analytics interactor through the base view model's setter injector before returning it.
 * create only stores the four providers, and no value is fetched until get runs. newInstance is
 * the bare constructor path and leaves out the analytics step.
 */
package it.eldato.app.presentation.profile.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileDetailProfileManagersViewModel_Factory implements Factory<ProfileDetailProfileManagersViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileDetailProfileManagersViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ProfileDetailProfileManagersViewModel get() {
    // Constructor arguments are fetched from the providers on each call, and a new view model is
    // created each time, so repeated get calls never return the same instance.
    ProfileDetailProfileManagersViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get());
    // Setter injection comes after construction, so the analytics interactor is not yet set while
    // the constructor body runs.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ProfileDetailProfileManagersViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileDetailProfileManagersViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Leaves the analytics interactor unset; get supplies it afterwards through the setter injector.
   */
  public static ProfileDetailProfileManagersViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor) {
    return new ProfileDetailProfileManagersViewModel(application, savedStateHandle, profileInteractor);
  }
}
