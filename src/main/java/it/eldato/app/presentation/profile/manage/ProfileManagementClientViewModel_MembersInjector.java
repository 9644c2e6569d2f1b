/*
 * Injects members into an already constructed ProfileManagementClientViewModel. injectMembers
 * reads an AnalyticsInteractor from the stored provider and hands it to the base view model's
 * setter injector. This is the same member step that the factory's get() performs right after
 * construction.
 */
package it.eldato.app.presentation.profile.manage;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileManagementClientViewModel_MembersInjector implements MembersInjector<ProfileManagementClientViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileManagementClientViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ProfileManagementClientViewModel instance) {
    // The provider is queried on every call, so each instance receives whatever the provider
    // returns at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ProfileManagementClientViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileManagementClientViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
