/*
 * Sets the analytics interactor on an already constructed ProfileAuthenticatedViewModel by
 * forwarding to the base view model injector. Each injectMembers call draws a new value from the
 * provider. It mirrors the setter step that the factory's get performs after construction and
 * leaves constructor arguments alone.
 */
package it.eldato.app.presentation.profile.main;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileAuthenticatedViewModel_MembersInjector implements MembersInjector<ProfileAuthenticatedViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileAuthenticatedViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ProfileAuthenticatedViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ProfileAuthenticatedViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileAuthenticatedViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
