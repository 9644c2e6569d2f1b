/*
 * Produces ProfileDetailEditAddressViewModel objects for Dagger. get() reads the Application,
 * SavedStateHandle, ProfileInteractor and PlacesInteractor providers, builds the view model
 * through newInstance(), and only then sets the AnalyticsInteractor through
 * HeraBaseViewModel_MembersInjector. Unlike the consents and contacts factories, it passes a
 * PlacesInteractor as a fourth constructor argument.
 */
package it.eldato.app.presentation.profile.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.places.PlacesInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileDetailEditAddressViewModel_Factory implements Factory<ProfileDetailEditAddressViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<PlacesInteractor> placesInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private so factories come only from create(); it just stores the five providers, deferring
   * every lookup to get().
   */
  private ProfileDetailEditAddressViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PlacesInteractor> placesInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.placesInteractorProvider = placesInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ProfileDetailEditAddressViewModel get() {
    // Argument order must match the view model's constructor: application, saved state, profile
    // interactor, places interactor. Each get() call queries all four providers anew and returns a
    // fresh object. The analytics setter then runs on it, so the constructor never sees the
    // AnalyticsInteractor.
    ProfileDetailEditAddressViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get(), placesInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ProfileDetailEditAddressViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PlacesInteractor> placesInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileDetailEditAddressViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, placesInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Plain constructor call with no provider lookup; objects built here skip the analytics step
   * that get() adds.
   */
  public static ProfileDetailEditAddressViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor,
      PlacesInteractor placesInteractor) {
    return new ProfileDetailEditAddressViewModel(application, savedStateHandle, profileInteractor, placesInteractor);
  }
}
