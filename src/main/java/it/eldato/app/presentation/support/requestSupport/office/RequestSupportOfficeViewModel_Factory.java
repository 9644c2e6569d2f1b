/*
 * Builds RequestSupportOfficeViewModel objects in two steps. First, get() reads the Application,
 * SupportBookingInteractorForProfile and SupportUtilsInteractor providers and passes them to the
 * constructor through newInstance. Then it sets the AnalyticsInteractor through
 * HeraBaseViewModel_MembersInjector. create() stores the four providers once, since the
 * constructor is private, and every get() reads them again and returns a new view model.
 */
package it.eldato.app.presentation.support.requestSupport.office;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.support.booking.SupportBookingInteractorForProfile;
import it.eldato.app.business.support.utils.SupportUtilsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RequestSupportOfficeViewModel_Factory implements Factory<RequestSupportOfficeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SupportBookingInteractorForProfile> bookingInteractorProvider;

  private final Provider<SupportUtilsInteractor> supportUtilsInteractorProvider;

  /**
   * Not a constructor argument; its value is applied to the finished view model in get().
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RequestSupportOfficeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SupportBookingInteractorForProfile> bookingInteractorProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.bookingInteractorProvider = bookingInteractorProvider;
    this.supportUtilsInteractorProvider = supportUtilsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RequestSupportOfficeViewModel get() {
    // Order follows newInstance: application, then the booking interactor, then the utils
    // interactor.
    RequestSupportOfficeViewModel instance = newInstance(applicationProvider.get(), bookingInteractorProvider.get(), supportUtilsInteractorProvider.get());
    // Set after construction, so the constructor never sees the analytics interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static RequestSupportOfficeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SupportBookingInteractorForProfile> bookingInteractorProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RequestSupportOfficeViewModel_Factory(applicationProvider, bookingInteractorProvider, supportUtilsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Only calls the constructor; the analytics interactor stays unset until get() injects it.
   */
  public static RequestSupportOfficeViewModel newInstance(Application application,
      SupportBookingInteractorForProfile bookingInteractor,
      SupportUtilsInteractor supportUtilsInteractor) {
    return new RequestSupportOfficeViewModel(application, bookingInteractor, supportUtilsInteractor);
  }
}
