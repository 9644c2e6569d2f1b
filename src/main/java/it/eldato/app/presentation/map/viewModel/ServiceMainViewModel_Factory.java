/*
 * Builds ServiceMainViewModel instances for the Dagger graph. get first constructs the view model
 * from the Application taken from its provider. It then passes the instance to the base-class
 * injector, which sets the AnalyticsInteractor. This order is required because the setter works on
 * an instance that already exists, so every object returned by get has been through both steps.
 */
package it.eldato.app.presentation.map.viewModel;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ServiceMainViewModel_Factory implements Factory<ServiceMainViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ServiceMainViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ServiceMainViewModel get() {
    ServiceMainViewModel instance = newInstance(applicationProvider.get());
    // The analytics provider is queried once per get call, so whether view models share one
    // interactor depends on how that provider is scoped.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ServiceMainViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ServiceMainViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  /**
   * Only calls the constructor and never sets the analytics interactor, which get sets in a
   * separate step.
   */
  public static ServiceMainViewModel newInstance(Application application) {
    return new ServiceMainViewModel(application);
  }
}
