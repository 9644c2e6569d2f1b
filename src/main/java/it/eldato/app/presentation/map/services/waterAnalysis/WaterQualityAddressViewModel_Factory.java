/*
 * Builds WaterQualityAddressViewModel instances for Dagger from four providers captured when the
 * factory is created. Each get call reads every provider. The application, services interactor and
 * location interactor go to the constructor through newInstance. The analytics interactor is set
 * afterwards through HeraBaseViewModel_MembersInjector. The constructor is private, so factories
 * come from create. newInstance used alone skips the analytics setter.
 */
package it.eldato.app.presentation.map.services.waterAnalysis;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.location.LocationInteractor;
import it.eldato.app.business.service.ServicesInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WaterQualityAddressViewModel_Factory implements Factory<WaterQualityAddressViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ServicesInteractor> servicesInteractorProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WaterQualityAddressViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ServicesInteractor> servicesInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.servicesInteractorProvider = servicesInteractorProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public WaterQualityAddressViewModel get() {
    // The providers are read fresh on every get, so any sharing between instances comes from how
    // the providers are bound.
    WaterQualityAddressViewModel instance = newInstance(applicationProvider.get(), servicesInteractorProvider.get(), locationInteractorProvider.get());
    // Runs after the constructor, so the analytics interactor is not set during construction.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static WaterQualityAddressViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ServicesInteractor> servicesInteractorProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WaterQualityAddressViewModel_Factory(applicationProvider, servicesInteractorProvider, locationInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * The analytics interactor is not a parameter here, so callers that skip get must set it
   * themselves.
   */
  public static WaterQualityAddressViewModel newInstance(Application application,
      ServicesInteractor servicesInteractor, LocationInteractor locationInteractor) {
    return new WaterQualityAddressViewModel(application, servicesInteractor, locationInteractor);
  }
}
