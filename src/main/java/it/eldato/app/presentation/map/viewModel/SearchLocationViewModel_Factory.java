/*
 * Builds SearchLocationViewModel instances for Dagger. get() reads one value from each constructor
 * provider (Application, LocationInteractor, ServicesInteractor), passes them to newInstance, and
 * only then sets the analytics interactor on the created object. The four providers are fixed by
 * create() and held in final fields, so each get() call queries them afresh. newInstance is static
 * and injects nothing, so an instance made through it alone has no analytics interactor set by
 * this class.
 */
package it.eldato.app.presentation.map.viewModel;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.location.LocationInteractor;
import it.eldato.app.business.service.ServicesInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SearchLocationViewModel_Factory implements Factory<SearchLocationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<ServicesInteractor> servicesInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SearchLocationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<ServicesInteractor> servicesInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.servicesInteractorProvider = servicesInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SearchLocationViewModel get() {
    // Arguments must follow the constructor order: application, location interactor, services
    // interactor. Java evaluates the provider calls left to right in that same order.
    SearchLocationViewModel instance = newInstance(applicationProvider.get(), locationInteractorProvider.get(), servicesInteractorProvider.get());
    // Runs after construction, so while the constructor executes the analytics interactor has not
    // yet been set by this factory.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SearchLocationViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<ServicesInteractor> servicesInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SearchLocationViewModel_Factory(applicationProvider, locationInteractorProvider, servicesInteractorProvider, analyticsInteractorProvider);
  }

  public static SearchLocationViewModel newInstance(Application application,
      LocationInteractor locationInteractor, ServicesInteractor servicesInteractor) {
    return new SearchLocationViewModel(application, locationInteractor, servicesInteractor);
  }
}
