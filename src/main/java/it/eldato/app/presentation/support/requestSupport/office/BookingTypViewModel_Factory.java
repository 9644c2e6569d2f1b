/*
 * Builds BookingTypViewModel objects in two steps. First, get() reads the Application,
 * SavedStateHandle, SupportBookingInteractor and SupportBookingInteractorForProfile providers and
 * passes them to the constructor through newInstance. Then it sets the AnalyticsInteractor on the
 * result through HeraBaseViewModel_MembersInjector. create() stores the five providers once, since
 * the constructor is private, and every get() queries them again and returns a new view model.
 */
package it.eldato.app.presentation.support.requestSupport.office;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.support.booking.SupportBookingInteractor;
import it.eldato.app.business.support.booking.SupportBookingInteractorForProfile;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BookingTypViewModel_Factory implements Factory<BookingTypViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * The saved-state handle reaches the view model through its constructor, like the interactors,
   * so it is available while the object is being built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupportBookingInteractor> supportBookingInteractorProvider;

  private final Provider<SupportBookingInteractorForProfile> supportBookingInteractorForProfileProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BookingTypViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupportBookingInteractor> supportBookingInteractorProvider,
      Provider<SupportBookingInteractorForProfile> supportBookingInteractorForProfileProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supportBookingInteractorProvider = supportBookingInteractorProvider;
    this.supportBookingInteractorForProfileProvider = supportBookingInteractorForProfileProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BookingTypViewModel get() {
    // Argument order follows newInstance: application, saved-state handle, then the plain booking
    // interactor and the profile booking interactor.
    BookingTypViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supportBookingInteractorProvider.get(), supportBookingInteractorForProfileProvider.get());
    // Runs only after construction, so the analytics interactor is absent while the constructor
    // executes.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static BookingTypViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupportBookingInteractor> supportBookingInteractorProvider,
      Provider<SupportBookingInteractorForProfile> supportBookingInteractorForProfileProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BookingTypViewModel_Factory(applicationProvider, savedStateHandleProvider, supportBookingInteractorProvider, supportBookingInteractorForProfileProvider, analyticsInteractorProvider);
  }

  /**
   * Invokes only the constructor; the analytics interactor is left for
   * injectSetAnalyticsInteractor, which get() applies next.
   */
  public static BookingTypViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupportBookingInteractor supportBookingInteractor,
      SupportBookingInteractorForProfile supportBookingInteractorForProfile) {
    return new BookingTypViewModel(application, savedStateHandle, supportBookingInteractor, supportBookingInteractorForProfile);
  }
}
