/*
 * Builds ProfileManagementProspectViewModel instances for injection. get() constructs the view
 * model from the Application alone through newInstance and then sets the analytics interactor
 * through the base view model's setter injector. Unlike the other two profile view models, this
 * one takes no ProfileInteractor.
 */
package it.eldato.app.presentation.profile.manage;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileManagementProspectViewModel_Factory implements Factory<ProfileManagementProspectViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileManagementProspectViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ProfileManagementProspectViewModel get() {
    ProfileManagementProspectViewModel instance = newInstance(applicationProvider.get());
    // This runs after the constructor returns, so the analytics interactor is not available during
    // construction.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * It only stores the two providers; neither is called until get().
   */
  public static ProfileManagementProspectViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileManagementProspectViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  public static ProfileManagementProspectViewModel newInstance(Application application) {
    return new ProfileManagementProspectViewModel(application);
  }
}
