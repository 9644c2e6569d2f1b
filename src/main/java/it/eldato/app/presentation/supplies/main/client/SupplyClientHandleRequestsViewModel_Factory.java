/*
 * Builds SupplyClientHandleRequestsViewModel instances for Dagger in two steps. The constructor
 * receives the application, the profile interactor and the support request interactor, and the
 * analytics interactor is then set through the base view model's setter injector. Callers get the
 * factory through create, which stores the four providers, and each later get call pulls values
 * from all four providers and returns a new view model.
 */
package it.eldato.app.presentation.supplies.main.client;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyClientHandleRequestsViewModel_Factory implements Factory<SupplyClientHandleRequestsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<SupportRequestInteractorForProfile> supportRequestInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private so that instances come only from create; the providers are kept unresolved, so nothing
   * is fetched until get runs.
   */
  private SupplyClientHandleRequestsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SupportRequestInteractorForProfile> supportRequestInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.supportRequestInteractorProvider = supportRequestInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyClientHandleRequestsViewModel get() {
    // Construction must come first because the analytics setter needs an existing instance;
    // without the next line the returned view model would lack its analytics interactor.
    SupplyClientHandleRequestsViewModel instance = newInstance(applicationProvider.get(), profileInteractorProvider.get(), supportRequestInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyClientHandleRequestsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SupportRequestInteractorForProfile> supportRequestInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyClientHandleRequestsViewModel_Factory(applicationProvider, profileInteractorProvider, supportRequestInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Takes only the constructor arguments, which is why the analytics provider does not appear here
   * and is applied separately in get.
   */
  public static SupplyClientHandleRequestsViewModel newInstance(Application application,
      ProfileInteractor profileInteractor,
      SupportRequestInteractorForProfile supportRequestInteractor) {
    return new SupplyClientHandleRequestsViewModel(application, profileInteractor, supportRequestInteractor);
  }
}
