/*
 * Builds RequestSupportMakeReportViewModel objects in two steps. First, get() reads the
 * Application, SupportUtilsInteractor, SupportRequestInteractorForProfile and PlacesInteractor
 * providers and passes their values to the constructor through newInstance. Then it sets the
 * AnalyticsInteractor on the new object through HeraBaseViewModel_MembersInjector. The five
 * providers are stored once by create(), the only way to obtain the factory because its
 * constructor is private, and are read again on every get().
 */
package it.eldato.app.presentation.support.requestSupport.makeReport;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.places.PlacesInteractor;
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile;
import it.eldato.app.business.support.utils.SupportUtilsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RequestSupportMakeReportViewModel_Factory implements Factory<RequestSupportMakeReportViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SupportUtilsInteractor> supportUtilsInteractorProvider;

  private final Provider<SupportRequestInteractorForProfile> requestInteractorProvider;

  private final Provider<PlacesInteractor> placesInteractorProvider;

  /**
   * Kept apart from the constructor arguments because its value is set on the view model after
   * construction rather than passed in.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RequestSupportMakeReportViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<SupportRequestInteractorForProfile> requestInteractorProvider,
      Provider<PlacesInteractor> placesInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.supportUtilsInteractorProvider = supportUtilsInteractorProvider;
    this.requestInteractorProvider = requestInteractorProvider;
    this.placesInteractorProvider = placesInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RequestSupportMakeReportViewModel get() {
    // Providers are queried anew on each call, so two view models share an interactor only if the
    // matching provider returns the same instance.
    RequestSupportMakeReportViewModel instance = newInstance(applicationProvider.get(), supportUtilsInteractorProvider.get(), requestInteractorProvider.get(), placesInteractorProvider.get());
    // This step comes after construction, so the analytics interactor is not yet set while the
    // view model's constructor runs.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static RequestSupportMakeReportViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<SupportRequestInteractorForProfile> requestInteractorProvider,
      Provider<PlacesInteractor> placesInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RequestSupportMakeReportViewModel_Factory(applicationProvider, supportUtilsInteractorProvider, requestInteractorProvider, placesInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Calls only the constructor; the analytics interactor stays unset until
   * injectSetAnalyticsInteractor is applied, as get() does next.
   */
  public static RequestSupportMakeReportViewModel newInstance(Application application,
      SupportUtilsInteractor supportUtilsInteractor,
      SupportRequestInteractorForProfile requestInteractor, PlacesInteractor placesInteractor) {
    return new RequestSupportMakeReportViewModel(application, supportUtilsInteractor, requestInteractor, placesInteractor);
  }
}
