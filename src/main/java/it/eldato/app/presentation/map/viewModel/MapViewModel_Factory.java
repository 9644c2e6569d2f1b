/*
 * Produces MapViewModel objects. get resolves Application, SavedStateHandle,
 * HeraRechargeInteractor, LocationInteractor and ServicesInteractor and builds the ViewModel
 * through newInstance. It then sets the AnalyticsInteractor with the HeraBaseViewModel setter
 * injector. The six providers stay fixed for the factory's lifetime.
 */
package it.eldato.app.presentation.map.viewModel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.location.LocationInteractor;
import it.eldato.app.business.service.ServicesInteractor;
import it.eldato.app.business.service.postmvp.HeraRechargeInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Holds the HeraRechargeInteractor provider. Its value fills the constructor's third parameter,
   * rechargeInteractor.
   */
  private final Provider<HeraRechargeInteractor> rechargeServiceProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<ServicesInteractor> servicesInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private MapViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HeraRechargeInteractor> rechargeServiceProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<ServicesInteractor> servicesInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.rechargeServiceProvider = rechargeServiceProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.servicesInteractorProvider = servicesInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  /**
   * Constructor providers are read in argument order, the instance is built, and only then is the
   * analytics provider read and its value set. An exception from any provider propagates, and no
   * MapViewModel is returned.
   */
  @Override
  public MapViewModel get() {
    MapViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), rechargeServiceProvider.get(), locationInteractorProvider.get(), servicesInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Static creation point, needed because the constructor is private. It stores providers without
   * resolving them.
   */
  public static MapViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HeraRechargeInteractor> rechargeServiceProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<ServicesInteractor> servicesInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new MapViewModel_Factory(applicationProvider, savedStateHandleProvider, rechargeServiceProvider, locationInteractorProvider, servicesInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds directly from ready values. The result has no AnalyticsInteractor set by this method
   * until a caller injects one.
   */
  public static MapViewModel newInstance(Application application, SavedStateHandle savedStateHandle,
      HeraRechargeInteractor rechargeInteractor, LocationInteractor locationInteractor,
      ServicesInteractor servicesInteractor) {
    return new MapViewModel(application, savedStateHandle, rechargeInteractor, locationInteractor, servicesInteractor);
  }
}
