/*
 * Injects members into an existing ProfileManagementViewModel. injectMembers reads an
 * AnalyticsInteractor from the stored provider and passes it to the base view model's setter
 * injector, the same step that the factory's get() performs after construction.
 */
package it.eldato.app.presentation.profile.manage;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileManagementViewModel_MembersInjector implements MembersInjector<ProfileManagementViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileManagementViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ProfileManagementViewModel instance) {
    // The provider is read on each call, so the interactor each instance gets depends on the
    // provider's scope.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ProfileManagementViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileManagementViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
