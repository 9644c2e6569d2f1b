/*
 * Builds RequestSupportCategoriesViewModel instances on demand. create captures six providers
 * once. Each get call then pulls the five constructor arguments from their providers, constructs
 * the object through newInstance, and sets the analytics interactor on it through
 * HeraBaseViewModel_MembersInjector. The analytics dependency is kept apart from the others
 * because it reaches the view model by a setter after construction, not through the constructor.
 */
package it.eldato.app.presentation.support;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.places.PlacesInteractor;
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile;
import it.eldato.app.business.support.utils.SupportUtilsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RequestSupportCategoriesViewModel_Factory implements Factory<RequestSupportCategoriesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupportUtilsInteractor> supportUtilsInteractorProvider;

  private final Provider<SupportRequestInteractorForProfile> requestInteractorProvider;

  private final Provider<PlacesInteractor> placesInteractorProvider;

  /**
   * Not passed to the constructor; read only in get, after the instance exists.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so instances come only from create; the providers are stored as given and none is
   * called until get runs.
   */
  private RequestSupportCategoriesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<SupportRequestInteractorForProfile> requestInteractorProvider,
      Provider<PlacesInteractor> placesInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supportUtilsInteractorProvider = supportUtilsInteractorProvider;
    this.requestInteractorProvider = requestInteractorProvider;
    this.placesInteractorProvider = placesInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RequestSupportCategoriesViewModel get() {
    // Each call builds a new view model, since newInstance always uses new, and the arguments are
    // drawn from the providers in constructor order.
    RequestSupportCategoriesViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supportUtilsInteractorProvider.get(), requestInteractorProvider.get(), placesInteractorProvider.get());
    // Runs after the constructor has returned, so the constructor itself cannot rely on the
    // analytics interactor set here.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static RequestSupportCategoriesViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<SupportRequestInteractorForProfile> requestInteractorProvider,
      Provider<PlacesInteractor> placesInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RequestSupportCategoriesViewModel_Factory(applicationProvider, savedStateHandleProvider, supportUtilsInteractorProvider, requestInteractorProvider, placesInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the object without the analytics interactor; that is set separately afterwards, as
   * RequestSupportCategoriesViewModel_MembersInjector does.
   */
  public static RequestSupportCategoriesViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupportUtilsInteractor supportUtilsInteractor,
      SupportRequestInteractorForProfile requestInteractor, PlacesInteractor placesInteractor) {
    return new RequestSupportCategoriesViewModel(application, savedStateHandle, supportUtilsInteractor, requestInteractor, placesInteractor);
  }
}
