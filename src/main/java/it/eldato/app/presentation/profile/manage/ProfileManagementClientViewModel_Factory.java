/*
 * Builds ProfileManagementClientViewModel instances for dependency injection. get() reads an
 * Application and a ProfileInteractor from their providers and passes them to the constructor
 * through newInstance. It then sets the analytics interactor on the new object through the base
 * view model's setter injector. Constructor arguments are always supplied first, and the analytics
 * interactor is attached only after construction returns.
 */
package it.eldato.app.presentation.profile.manage;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileManagementClientViewModel_Factory implements Factory<ProfileManagementClientViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileManagementClientViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ProfileManagementClientViewModel get() {
    // Each call asks the providers anew, so whether two view models share an interactor depends on
    // how those providers are scoped.
    ProfileManagementClientViewModel instance = newInstance(applicationProvider.get(), profileInteractorProvider.get());
    // This has to follow construction, because the analytics interactor is a member rather than a
    // constructor argument and is not yet set while the constructor runs.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is the only way to get a factory; it stores the providers
   * and calls none of them until get().
   */
  public static ProfileManagementClientViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileManagementClientViewModel_Factory(applicationProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  public static ProfileManagementClientViewModel newInstance(Application application,
      ProfileInteractor profileInteractor) {
    return new ProfileManagementClientViewModel(application, profileInteractor);
  }
}
