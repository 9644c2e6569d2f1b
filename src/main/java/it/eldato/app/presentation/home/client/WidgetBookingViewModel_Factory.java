/*
 * Produces WidgetBookingViewModel instances from four providers. The application, the
 * profile-scoped booking interactor and the profile interactor are passed to the constructor via
 * newInstance in that order. Afterwards the analytics interactor is set through the base-class
 * injector. The constructor therefore runs before analytics is available. Each get() call builds a
 * separate view model and asks every provider again. The constructor is private, so a factory is
 * created only through create().
 */
package it.eldato.app.presentation.home.client;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.support.booking.SupportBookingInteractorForProfile;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WidgetBookingViewModel_Factory implements Factory<WidgetBookingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SupportBookingInteractorForProfile> bookingInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WidgetBookingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SupportBookingInteractorForProfile> bookingInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.bookingInteractorProvider = bookingInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public WidgetBookingViewModel get() {
    // The argument order must match newInstance and the view model's constructor: booking
    // interactor before profile interactor. Swapping two providers of different types would not
    // compile.
    WidgetBookingViewModel instance = newInstance(applicationProvider.get(), bookingInteractorProvider.get(), profileInteractorProvider.get());
    // Completes the instance after construction, mirroring WidgetBookingViewModel_MembersInjector.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static WidgetBookingViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SupportBookingInteractorForProfile> bookingInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WidgetBookingViewModel_Factory(applicationProvider, bookingInteractorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  public static WidgetBookingViewModel newInstance(Application application,
      SupportBookingInteractorForProfile bookingInteractor,
      ProfileInteractor profileInteractor) {
    return new WidgetBookingViewModel(application, bookingInteractor, profileInteractor);
  }
}
