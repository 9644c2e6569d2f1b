/*
 * Builds ProfileManagementViewModel instances for injection. get() reads an Application and a
 * ProfileInteractor from their providers and constructs the view model through newInstance. It
 * then sets the analytics interactor through the base view model's setter injector. The
 * constructor arguments come first, and the analytics member is attached only once construction is
 * complete.
 */
package it.eldato.app.presentation.profile.manage;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileManagementViewModel_Factory implements Factory<ProfileManagementViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileManagementViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ProfileManagementViewModel get() {
    // The providers are queried on every get(), so sharing between instances depends on their
    // scoping.
    ProfileManagementViewModel instance = newInstance(applicationProvider.get(), profileInteractorProvider.get());
    // This must come after construction, because the analytics interactor is a member and is unset
    // while the constructor runs.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is the only way to get a factory; it stores the providers
   * without calling them.
   */
  public static ProfileManagementViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileManagementViewModel_Factory(applicationProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  public static ProfileManagementViewModel newInstance(Application application,
      ProfileInteractor profileInteractor) {
    return new ProfileManagementViewModel(application, profileInteractor);
  }
}
