/*
 * Creates ProfileDetailConsentsViewModel objects for Dagger. get() resolves the Application,
 * SavedStateHandle and ProfileInteractor, calls the constructor through newInstance(), and then
 * sets the AnalyticsInteractor after construction via HeraBaseViewModel_MembersInjector. The four
 * providers are fixed when create() builds the factory and are read again on every get().
 */
package it.eldato.app.presentation.profile.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileDetailConsentsViewModel_Factory implements Factory<ProfileDetailConsentsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so create() is the entry point; storing the providers defers all lookups until a view
   * model is requested.
   */
  private ProfileDetailConsentsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ProfileDetailConsentsViewModel get() {
    // Constructor arguments are resolved first and analytics second. The analytics setter runs
    // only on a built instance, so the constructor itself cannot see the AnalyticsInteractor.
    // Calling get() three times yields three separate view models.
    ProfileDetailConsentsViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ProfileDetailConsentsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileDetailConsentsViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  public static ProfileDetailConsentsViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor) {
    return new ProfileDetailConsentsViewModel(application, savedStateHandle, profileInteractor);
  }
}
