/*
 * Injects members into an existing ProfileManagementProspectViewModel. injectMembers reads an
 * AnalyticsInteractor from the stored provider and passes it to the base view model's setter
 * injector, mirroring the step that the factory's get() performs after construction.
 */
package it.eldato.app.presentation.profile.manage;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileManagementProspectViewModel_MembersInjector implements MembersInjector<ProfileManagementProspectViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileManagementProspectViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ProfileManagementProspectViewModel instance) {
    // The provider is called on each injection, so repeated calls may set a different interactor
    // depending on the provider's scope.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ProfileManagementProspectViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileManagementProspectViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
