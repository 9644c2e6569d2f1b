/*
 * Fills in the analytics interactor on an already constructed profile-managers view model by
 * handing the provider's value to the base view model's setter injector. create only wraps the
 * provider, and injectMembers can then run once per view model instance.
 */
package it.eldato.app.presentation.profile.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileDetailProfileManagersViewModel_MembersInjector implements MembersInjector<ProfileDetailProfileManagersViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileDetailProfileManagersViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ProfileDetailProfileManagersViewModel instance) {
    // The provider is asked on every injection, so its scope decides whether separate view models
    // share one interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ProfileDetailProfileManagersViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileDetailProfileManagersViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
