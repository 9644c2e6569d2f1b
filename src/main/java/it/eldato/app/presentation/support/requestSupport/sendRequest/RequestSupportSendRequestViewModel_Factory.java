/*
 * Builds RequestSupportSendRequestViewModel objects for Dagger in two steps: get() takes one value
 * from each of three providers and passes them to the constructor through newInstance, then takes
 * the AnalyticsInteractor from the fourth provider and sets it on the finished object through
 * HeraBaseViewModel_MembersInjector. The constructor is private, so callers obtain the factory
 * through create(). Each get() call constructs a new view model.
 */
package it.eldato.app.presentation.support.requestSupport.sendRequest;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile;
import it.eldato.app.business.support.utils.SupportUtilsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RequestSupportSendRequestViewModel_Factory implements Factory<RequestSupportSendRequestViewModel> {
  /**
   * The providers are only stored here and are read once per get() call, so building the factory
   * creates none of the dependencies.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SupportUtilsInteractor> supportUtilsInteractorProvider;

  private final Provider<SupportRequestInteractorForProfile> requestInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RequestSupportSendRequestViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<SupportRequestInteractorForProfile> requestInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.supportUtilsInteractorProvider = supportUtilsInteractorProvider;
    this.requestInteractorProvider = requestInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RequestSupportSendRequestViewModel get() {
    // The order here differs from the recall factory: application, support utils interactor, then
    // request interactor, matching this constructor.
    RequestSupportSendRequestViewModel instance = newInstance(applicationProvider.get(), supportUtilsInteractorProvider.get(), requestInteractorProvider.get());
    // This runs after construction, so the analytics interactor is not yet set while the view
    // model constructor executes.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static RequestSupportSendRequestViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<SupportRequestInteractorForProfile> requestInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RequestSupportSendRequestViewModel_Factory(applicationProvider, supportUtilsInteractorProvider, requestInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Calls the constructor with no member injection, so an instance made here has no analytics
   * interactor unless one is injected afterwards.
   */
  public static RequestSupportSendRequestViewModel newInstance(Application application,
      SupportUtilsInteractor supportUtilsInteractor, SupportRequestInteractorForProfile requestInteractor) {
    return new RequestSupportSendRequestViewModel(application, supportUtilsInteractor, requestInteractor);
  }
}
