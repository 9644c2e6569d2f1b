/*
 * Builds ServiceSharedViewModel instances for the Dagger graph. Construction takes two values, the
 * Application and a SearchPlacesInteractor, and each is read from its provider every time get
 * runs. The AnalyticsInteractor is not a constructor argument. It is set afterwards through the
 * base-class injector, so the instance that get returns has all three dependencies. Changing the
 * view model's constructor signature means changing newInstance and the provider fields together.
 */
package it.eldato.app.presentation.map.viewModel;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.searchPlaces.SearchPlacesInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ServiceSharedViewModel_Factory implements Factory<ServiceSharedViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Queried on every get and never cached here, so instances share a search-places interactor only
   * if the provider itself returns a shared one.
   */
  private final Provider<SearchPlacesInteractor> searchPlacesInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ServiceSharedViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SearchPlacesInteractor> searchPlacesInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.searchPlacesInteractorProvider = searchPlacesInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ServiceSharedViewModel get() {
    // Java evaluates arguments left to right, so the application provider is queried before the
    // search-places provider. The analytics provider is not asked until construction has finished.
    ServiceSharedViewModel instance = newInstance(applicationProvider.get(), searchPlacesInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ServiceSharedViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SearchPlacesInteractor> searchPlacesInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ServiceSharedViewModel_Factory(applicationProvider, searchPlacesInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Only constructs the view model and leaves the analytics interactor unset.
   */
  public static ServiceSharedViewModel newInstance(Application application,
      SearchPlacesInteractor searchPlacesInteractor) {
    return new ServiceSharedViewModel(application, searchPlacesInteractor);
  }
}
