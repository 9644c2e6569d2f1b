/*
 * Builds ProfileDetailEditContactsViewModel instances for Dagger. get() feeds the Application,
 * SavedStateHandle and ProfileInteractor from its providers into the constructor through
 * newInstance(), then passes the result to HeraBaseViewModel_MembersInjector to set the
 * AnalyticsInteractor. The factory itself keeps only the four providers fixed by create().
 */
package it.eldato.app.presentation.profile.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileDetailEditContactsViewModel_Factory implements Factory<ProfileDetailEditContactsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so create() is the only public route; no provider is queried here.
   */
  private ProfileDetailEditContactsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ProfileDetailEditContactsViewModel get() {
    // Construction precedes injection because the analytics setter needs a live object. Each get()
    // call reads every provider again and yields a new view model.
    ProfileDetailEditContactsViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ProfileDetailEditContactsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileDetailEditContactsViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Direct constructor call; objects from here have no AnalyticsInteractor set by this factory,
   * unlike those from get().
   */
  public static ProfileDetailEditContactsViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor) {
    return new ProfileDetailEditContactsViewModel(application, savedStateHandle, profileInteractor);
  }
}
