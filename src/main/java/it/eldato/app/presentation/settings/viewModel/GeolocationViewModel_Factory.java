/*
 * Builds GeolocationViewModel instances for Dagger. The application and location interactor go to
 * the constructor through newInstance. The analytics interactor is then set on the new object
 * through the base-view-model setter injector, in that order.
 */
package it.eldato.app.presentation.settings.viewModel;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.location.LocationInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class GeolocationViewModel_Factory implements Factory<GeolocationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so instances come only from create. The constructor only stores providers, so nothing
   * is resolved before get.
   */
  private GeolocationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public GeolocationViewModel get() {
    // Only two dependencies are constructor arguments, in the order application, then location
    // interactor.
    GeolocationViewModel instance = newInstance(applicationProvider.get(), locationInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static GeolocationViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new GeolocationViewModel_Factory(applicationProvider, locationInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Static construction without providers. It does not set the analytics interactor, so callers
   * using it directly must do that separately.
   */
  public static GeolocationViewModel newInstance(Application application,
      LocationInteractor locationInteractor) {
    return new GeolocationViewModel(application, locationInteractor);
  }
}
