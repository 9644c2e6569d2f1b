/*
 * Builds RegistrationAddressViewModel instances for the injection graph. create captures the five
 * providers once in final fields. Each call to get asks four of them for values and passes those
 * to the constructor through newInstance. Only then does it hand the fifth provider's
 * AnalyticsInteractor to HeraBaseViewModel_MembersInjector on the finished object. newInstance is
 * a plain static call, so code that already holds the four constructor values can build the object
 * without any providers.
 */
package it.eldato.app.presentation.authentication.registration;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.authentication.registration.RegistrationInteractor;
import it.eldato.app.business.places.PlacesInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RegistrationAddressViewModel_Factory implements Factory<RegistrationAddressViewModel> {
  /**
   * The providers are read on every get call, not when the factory is built, so each new instance
   * receives whatever each provider returns at that moment.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PlacesInteractor> placesInteractorProvider;

  private final Provider<RegistrationInteractor> registrationInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RegistrationAddressViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlacesInteractor> placesInteractorProvider,
      Provider<RegistrationInteractor> registrationInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.placesInteractorProvider = placesInteractorProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RegistrationAddressViewModel get() {
    // The argument order must match the constructor: application, saved state handle, places
    // interactor, registration interactor. The analytics provider is not part of this call.
    RegistrationAddressViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), placesInteractorProvider.get(), registrationInteractorProvider.get());
    // This runs after construction, so the constructor itself cannot see the analytics interactor.
    // The instance is returned only after this member has been set.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static RegistrationAddressViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlacesInteractor> placesInteractorProvider,
      Provider<RegistrationInteractor> registrationInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RegistrationAddressViewModel_Factory(applicationProvider, savedStateHandleProvider, placesInteractorProvider, registrationInteractorProvider, analyticsInteractorProvider);
  }

  public static RegistrationAddressViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, PlacesInteractor placesInteractor,
      RegistrationInteractor registrationInteractor) {
    return new RegistrationAddressViewModel(application, savedStateHandle, placesInteractor, registrationInteractor);
  }
}
