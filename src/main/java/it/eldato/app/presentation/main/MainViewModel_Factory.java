/*
 * Creates MainViewModel instances. get() pulls one value from each of six providers and passes
 * them to the constructor in a fixed order: application, session, profile, push notifications,
 * wall screen, business continuity. It then sets the AnalyticsInteractor from the seventh provider
 * through the base view model setter. newInstance() builds the view model from values the caller
 * supplies directly, without the analytics step.
 */
package it.eldato.app.presentation.main;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.authentication.session.SessionInteractor;
import it.eldato.app.business.businessContinuity.BusinessContinuityInteractor;
import it.eldato.app.business.notifications.PushNotificationsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.wallScreen.WallScreenInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

/**
 * Holds providers rather than values, so every get() call queries each provider again and
 * constructs a new MainViewModel.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<PushNotificationsInteractor> pushNotificationsInteractorProvider;

  private final Provider<WallScreenInteractor> wallScreenInteractorProvider;

  private final Provider<BusinessContinuityInteractor> businessContinuityInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so factories come only from create().
   */
  private MainViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PushNotificationsInteractor> pushNotificationsInteractorProvider,
      Provider<WallScreenInteractor> wallScreenInteractorProvider,
      Provider<BusinessContinuityInteractor> businessContinuityInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.pushNotificationsInteractorProvider = pushNotificationsInteractorProvider;
    this.wallScreenInteractorProvider = wallScreenInteractorProvider;
    this.businessContinuityInteractorProvider = businessContinuityInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are read in constructor parameter order, and the first one that throws aborts
    // construction before analytics injection is reached.
    MainViewModel instance = newInstance(applicationProvider.get(), sessionInteractorProvider.get(), profileInteractorProvider.get(), pushNotificationsInteractorProvider.get(), wallScreenInteractorProvider.get(), businessContinuityInteractorProvider.get());
    // The setter runs after the constructor returns, so nothing in the MainViewModel constructor
    // can see the analytics interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Stores the seven providers without reading them; no dependency is resolved until get() is
   * called.
   */
  public static MainViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PushNotificationsInteractor> pushNotificationsInteractorProvider,
      Provider<WallScreenInteractor> wallScreenInteractorProvider,
      Provider<BusinessContinuityInteractor> businessContinuityInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new MainViewModel_Factory(applicationProvider, sessionInteractorProvider, profileInteractorProvider, pushNotificationsInteractorProvider, wallScreenInteractorProvider, businessContinuityInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Calls the constructor directly; unlike get(), it never calls the analytics setter, so the
   * returned view model lacks that dependency unless the caller sets it.
   */
  public static MainViewModel newInstance(Application application,
      SessionInteractor sessionInteractor, ProfileInteractor profileInteractor,
      PushNotificationsInteractor pushNotificationsInteractor,
      WallScreenInteractor wallScreenInteractor,
      BusinessContinuityInteractor businessContinuityInteractor) {
    return new MainViewModel(application, sessionInteractor, profileInteractor, pushNotificationsInteractor, wallScreenInteractor, businessContinuityInteractor);
  }
}
