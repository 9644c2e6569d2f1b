/*
 * Creates RequestServiceOfficeViewModel instances. get() reads five providers: application, saved
 * state handle, support booking interactor, profile support booking interactor and profile
 * interactor. It passes them to the constructor in that order and then sets the
 * AnalyticsInteractor from a sixth provider through the base view model setter. newInstance()
 * builds the view model from caller-supplied values and skips the analytics step.
 */
package it.eldato.app.presentation.map;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.support.booking.SupportBookingInteractor;
import it.eldato.app.business.support.booking.SupportBookingInteractorForProfile;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RequestServiceOfficeViewModel_Factory implements Factory<RequestServiceOfficeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupportBookingInteractor> bookingInteractorProvider;

  /**
   * Despite its name, this supplies SupportBookingInteractorForProfile, passed as the fourth
   * constructor argument. bookingInteractorProvider supplies the plain SupportBookingInteractor,
   * passed as the third, so check the types when editing either one.
   */
  private final Provider<SupportBookingInteractorForProfile> supportBookingInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RequestServiceOfficeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupportBookingInteractor> bookingInteractorProvider,
      Provider<SupportBookingInteractorForProfile> supportBookingInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.bookingInteractorProvider = bookingInteractorProvider;
    this.supportBookingInteractorProvider = supportBookingInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RequestServiceOfficeViewModel get() {
    // Any provider that throws aborts construction here, and the analytics injection on the next
    // line never runs.
    RequestServiceOfficeViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), bookingInteractorProvider.get(), supportBookingInteractorProvider.get(), profileInteractorProvider.get());
    // Runs only after the constructor returns, so the RequestServiceOfficeViewModel constructor
    // cannot see the analytics interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none is read until get() is called.
   */
  public static RequestServiceOfficeViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupportBookingInteractor> bookingInteractorProvider,
      Provider<SupportBookingInteractorForProfile> supportBookingInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RequestServiceOfficeViewModel_Factory(applicationProvider, savedStateHandleProvider, bookingInteractorProvider, supportBookingInteractorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Calls the constructor directly; unlike get(), it never calls the analytics setter.
   */
  public static RequestServiceOfficeViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupportBookingInteractor bookingInteractor,
      SupportBookingInteractorForProfile supportBookingInteractor,
      ProfileInteractor profileInteractor) {
    return new RequestServiceOfficeViewModel(application, savedStateHandle, bookingInteractor, supportBookingInteractor, profileInteractor);
  }
}
