/*
 * Sets the analytics interactor on an existing ProfileViewModel by forwarding to the base view
 * model injector. Each call draws a value from the provider and leaves constructor-set state
 * untouched.
 */
package it.eldato.app.presentation.profile.main;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ProfileViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
