/*
 * Creates AddressSearchViewModel objects. get resolves five constructor dependencies (Application,
 * SavedStateHandle, LocationInteractor, ServicesInteractor and SearchPlacesInteractor) and hands
 * them to newInstance. It then sets the AnalyticsInteractor through the HeraBaseViewModel setter
 * injector. The six providers are fixed at creation and read on every get.
 */
package it.eldato.app.presentation.map.viewModel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.location.LocationInteractor;
import it.eldato.app.business.searchPlaces.SearchPlacesInteractor;
import it.eldato.app.business.service.ServicesInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AddressSearchViewModel_Factory implements Factory<AddressSearchViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<ServicesInteractor> servicesInteractorProvider;

  private final Provider<SearchPlacesInteractor> searchPlacesInteractorProvider;

  /**
   * Kept apart from the other five because analytics is a setter dependency, not a constructor
   * argument.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AddressSearchViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<ServicesInteractor> servicesInteractorProvider,
      Provider<SearchPlacesInteractor> searchPlacesInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.servicesInteractorProvider = servicesInteractorProvider;
    this.searchPlacesInteractorProvider = searchPlacesInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  /**
   * Runs in a fixed order. The constructor providers are called left to right, the object is
   * built, and only then is the analytics provider called and its result injected, so the
   * constructor cannot see the AnalyticsInteractor. If any provider throws, the exception
   * propagates and no instance is returned.
   */
  @Override
  public AddressSearchViewModel get() {
    AddressSearchViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), locationInteractorProvider.get(), servicesInteractorProvider.get(), searchPlacesInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Static entry point, since the constructor is private. Providers are stored, not invoked, so
   * nothing is resolved until get.
   */
  public static AddressSearchViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<ServicesInteractor> servicesInteractorProvider,
      Provider<SearchPlacesInteractor> searchPlacesInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AddressSearchViewModel_Factory(applicationProvider, savedStateHandleProvider, locationInteractorProvider, servicesInteractorProvider, searchPlacesInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Argument order has to follow the AddressSearchViewModel constructor: application, handle,
   * location, services, search places.
   */
  public static AddressSearchViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, LocationInteractor locationInteractor,
      ServicesInteractor servicesInteractor, SearchPlacesInteractor searchPlacesInteractor) {
    return new AddressSearchViewModel(application, savedStateHandle, locationInteractor, servicesInteractor, searchPlacesInteractor);
  }
}
