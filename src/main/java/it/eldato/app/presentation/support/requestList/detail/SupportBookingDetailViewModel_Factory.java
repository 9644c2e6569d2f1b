/*
 * Builds a fresh SupportBookingDetailViewModel on each get() call. Five providers feed the
 * constructor: application, saved state handle, booking interactor, profile booking interactor and
 * profile interactor. A sixth provider supplies the analytics interactor, which is set on the
 * instance afterwards through the base view model injector. All six providers are fixed at
 * create() and read again on every call, so a new saved state handle is used if its provider
 * returns one.
 */
package it.eldato.app.presentation.support.requestList.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.support.booking.SupportBookingInteractor;
import it.eldato.app.business.support.booking.SupportBookingInteractorForProfile;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

/**
 * Callers see only get(); the order of constructor first, then setter injection, is kept inside
 * this class.
 */
public final class SupportBookingDetailViewModel_Factory implements Factory<SupportBookingDetailViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * The saved state handle is a constructor argument here, so it is read from its provider before
   * the view model exists.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupportBookingInteractor> supportBookingInteractorProvider;

  /**
   * Kept separate from the plain booking interactor provider; both are passed to the constructor
   * as distinct arguments.
   */
  private final Provider<SupportBookingInteractorForProfile> supportBookingInteractorForProfileProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so create() is the only path that fills the six provider fields.
   */
  private SupportBookingDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupportBookingInteractor> supportBookingInteractorProvider,
      Provider<SupportBookingInteractorForProfile> supportBookingInteractorForProfileProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supportBookingInteractorProvider = supportBookingInteractorProvider;
    this.supportBookingInteractorForProfileProvider = supportBookingInteractorForProfileProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupportBookingDetailViewModel get() {
    // Arguments must follow the constructor's order: application, saved state handle, booking
    // interactor, profile booking interactor, profile interactor. Swapping the two booking
    // interactors would fail only if their types differ.
    SupportBookingDetailViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supportBookingInteractorProvider.get(), supportBookingInteractorForProfileProvider.get(), profileInteractorProvider.get());
    // Analytics comes last, after the constructor returns, so it is not set by this factory during
    // construction.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupportBookingDetailViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupportBookingInteractor> supportBookingInteractorProvider,
      Provider<SupportBookingInteractorForProfile> supportBookingInteractorForProfileProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupportBookingDetailViewModel_Factory(applicationProvider, savedStateHandleProvider, supportBookingInteractorProvider, supportBookingInteractorForProfileProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Constructs with the five constructor arguments only; the caller must set the analytics
   * interactor itself.
   */
  public static SupportBookingDetailViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupportBookingInteractor supportBookingInteractor,
      SupportBookingInteractorForProfile supportBookingInteractorForProfile,
      ProfileInteractor profileInteractor) {
    return new SupportBookingDetailViewModel(application, savedStateHandle, supportBookingInteractor, supportBookingInteractorForProfile, profileInteractor);
  }
}
