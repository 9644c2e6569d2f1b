/*
 * Builds RequestSupportViewModel instances for Dagger from three stored providers. Each get call
 * constructs a new view model from the Application and the SupportUtilsInteractor. It then sets
 * the AnalyticsInteractor through the base view model's injector helper. Because construction
 * comes first, the analytics interactor is still unset while the constructor runs. create only
 * wraps the providers, and nothing is built until get is called.
 */
package it.eldato.app.presentation.support.requestSupport;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.support.utils.SupportUtilsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RequestSupportViewModel_Factory implements Factory<RequestSupportViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SupportUtilsInteractor> supportUtilsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RequestSupportViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.supportUtilsInteractorProvider = supportUtilsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RequestSupportViewModel get() {
    // The providers are queried on every get call, not once when the factory is created. So each
    // call yields a separate view model.
    RequestSupportViewModel instance = newInstance(applicationProvider.get(), supportUtilsInteractorProvider.get());
    // Must follow construction, since member injection needs an existing instance to write into.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static RequestSupportViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RequestSupportViewModel_Factory(applicationProvider, supportUtilsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Passes only the two constructor arguments. A caller that uses this directly must set the
   * analytics interactor itself, as get does.
   */
  public static RequestSupportViewModel newInstance(Application application,
      SupportUtilsInteractor supportUtilsInteractor) {
    return new RequestSupportViewModel(application, supportUtilsInteractor);
  }
}
