/*
 * Builds RegistrationGuestViewModel instances for Dagger. get() takes an Application, a
 * PlacesInteractor and a LoginInteractor from their providers and passes them to the constructor
 * through newInstance. It then sets an AnalyticsInteractor on the new object through
 * HeraBaseViewModel_MembersInjector. Every call to get() makes a fresh view model and calls each
 * provider once, so the providers' own scoping decides whether dependencies are shared between
 * instances.
 */
package it.eldato.app.presentation.authentication.registration.guest;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.authentication.login.LoginInteractor;
import it.eldato.app.business.places.PlacesInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RegistrationGuestViewModel_Factory implements Factory<RegistrationGuestViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<PlacesInteractor> placesInteractorProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RegistrationGuestViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PlacesInteractor> placesInteractorProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.placesInteractorProvider = placesInteractorProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RegistrationGuestViewModel get() {
    RegistrationGuestViewModel instance = newInstance(applicationProvider.get(), placesInteractorProvider.get(), loginInteractorProvider.get());
    // The analytics interactor is set only after the constructor has returned, so it is not yet
    // available while the constructor runs. Code there must not depend on it.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static RegistrationGuestViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<PlacesInteractor> placesInteractorProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RegistrationGuestViewModel_Factory(applicationProvider, placesInteractorProvider, loginInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Runs the constructor with explicit arguments and does no member injection. A caller that uses
   * this directly must set the analytics interactor itself if the view model needs it.
   */
  public static RegistrationGuestViewModel newInstance(Application application,
      PlacesInteractor placesInteractor, LoginInteractor loginInteractor) {
    return new RegistrationGuestViewModel(application, placesInteractor, loginInteractor);
  }
}
