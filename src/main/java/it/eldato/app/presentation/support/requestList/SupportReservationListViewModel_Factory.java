/*
 * Builds a fresh SupportReservationListViewModel on each get() call. It first passes the
 * application, the profile request interactor and the support utilities interactor into the
 * constructor, in that order. It then sets the analytics interactor on the finished instance
 * through the base view model injector. The four providers are fixed at create() and read again on
 * every call.
 */
package it.eldato.app.presentation.support.requestList;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile;
import it.eldato.app.business.support.utils.SupportUtilsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

/**
 * Clients only call get(); the split between constructor arguments and setter injection stays
 * inside this class.
 */
public final class SupportReservationListViewModel_Factory implements Factory<SupportReservationListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SupportRequestInteractorForProfile> requestInteractorProvider;

  private final Provider<SupportUtilsInteractor> supportUtilsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private so that the create() path is the only one that pairs each provider with its field.
   */
  private SupportReservationListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SupportRequestInteractorForProfile> requestInteractorProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.requestInteractorProvider = requestInteractorProvider;
    this.supportUtilsInteractorProvider = supportUtilsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupportReservationListViewModel get() {
    // The argument order must match the constructor's parameter order of application, request
    // interactor and utils interactor.
    SupportReservationListViewModel instance = newInstance(applicationProvider.get(), requestInteractorProvider.get(), supportUtilsInteractorProvider.get());
    // Analytics is set only after construction, so the constructor cannot rely on it being set by
    // this factory.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupportReservationListViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SupportRequestInteractorForProfile> requestInteractorProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupportReservationListViewModel_Factory(applicationProvider, requestInteractorProvider, supportUtilsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the view model without analytics injection; callers using this directly must set that
   * member themselves.
   */
  public static SupportReservationListViewModel newInstance(Application application,
      SupportRequestInteractorForProfile requestInteractor,
      SupportUtilsInteractor supportUtilsInteractor) {
    return new SupportReservationListViewModel(application, requestInteractor, supportUtilsInteractor);
  }
}
