/*
 * Builds RequestSupportRecallViewModel objects for Dagger in two steps: get() takes one value from
 * each of three providers and passes them to the constructor through newInstance, then takes the
 * AnalyticsInteractor from the fourth provider and sets it on the finished object through
 * HeraBaseViewModel_MembersInjector. The constructor is private, so callers obtain the factory
 * through create(). Each get() call constructs a new view model.
 */
package it.eldato.app.presentation.support.requestSupport.recall;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile;
import it.eldato.app.business.support.utils.SupportUtilsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RequestSupportRecallViewModel_Factory implements Factory<RequestSupportRecallViewModel> {
  /**
   * The providers are only stored here and are read once per get() call, so building the factory
   * creates none of the dependencies.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SupportRequestInteractorForProfile> requestInteractorProvider;

  private final Provider<SupportUtilsInteractor> supportUtilsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RequestSupportRecallViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SupportRequestInteractorForProfile> requestInteractorProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.requestInteractorProvider = requestInteractorProvider;
    this.supportUtilsInteractorProvider = supportUtilsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RequestSupportRecallViewModel get() {
    // Argument order must match newInstance: application, request interactor, then support utils
    // interactor.
    RequestSupportRecallViewModel instance = newInstance(applicationProvider.get(), requestInteractorProvider.get(), supportUtilsInteractorProvider.get());
    // This runs after construction, so the analytics interactor is not yet set while the view
    // model constructor executes.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static RequestSupportRecallViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SupportRequestInteractorForProfile> requestInteractorProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RequestSupportRecallViewModel_Factory(applicationProvider, requestInteractorProvider, supportUtilsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Calls the constructor with no member injection, so an instance made here has no analytics
   * interactor unless one is injected afterwards.
   */
  public static RequestSupportRecallViewModel newInstance(Application application,
      SupportRequestInteractorForProfile requestInteractor,
      SupportUtilsInteractor supportUtilsInteractor) {
    return new RequestSupportRecallViewModel(application, requestInteractor, supportUtilsInteractor);
  }
}
