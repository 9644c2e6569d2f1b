/*
 * Builds RequestSupportOptionsViewModel instances. create captures five providers. Each get call
 * draws the application, saved state handle, support request interactor and support utils
 * interactor, constructs the view model through newInstance, then sets the analytics interactor on
 * it through HeraBaseViewModel_MembersInjector. The analytics interactor reaches the object only
 * through that later setter, never through the constructor.
 */
package it.eldato.app.presentation.support;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile;
import it.eldato.app.business.support.utils.SupportUtilsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RequestSupportOptionsViewModel_Factory implements Factory<RequestSupportOptionsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupportRequestInteractorForProfile> supportRequestInteractorProvider;

  private final Provider<SupportUtilsInteractor> supportUtilsInteractorProvider;

  /**
   * Read only in get, after construction.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so only create builds the factory; no provider is called until get.
   */
  private RequestSupportOptionsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupportRequestInteractorForProfile> supportRequestInteractorProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supportRequestInteractorProvider = supportRequestInteractorProvider;
    this.supportUtilsInteractorProvider = supportUtilsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RequestSupportOptionsViewModel get() {
    // A new view model per call, since newInstance always uses new; the arguments follow the
    // constructor's order.
    RequestSupportOptionsViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supportRequestInteractorProvider.get(), supportUtilsInteractorProvider.get());
    // Must follow construction because it needs the instance; the constructor runs before this
    // value is set.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static RequestSupportOptionsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupportRequestInteractorForProfile> supportRequestInteractorProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RequestSupportOptionsViewModel_Factory(applicationProvider, savedStateHandleProvider, supportRequestInteractorProvider, supportUtilsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Leaves the analytics interactor unset; it is set separately afterwards, as
   * RequestSupportOptionsViewModel_MembersInjector does.
   */
  public static RequestSupportOptionsViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle,
      SupportRequestInteractorForProfile supportRequestInteractor,
      SupportUtilsInteractor supportUtilsInteractor) {
    return new RequestSupportOptionsViewModel(application, savedStateHandle, supportRequestInteractor, supportUtilsInteractor);
  }
}
