/*
 * Sets the analytics interactor on an existing ProfileGuestViewModel by forwarding to the base
 * view model injector. Each injectMembers call fetches a value from the provider and changes
 * nothing set by the constructor.
 */
package it.eldato.app.presentation.profile.main;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileGuestViewModel_MembersInjector implements MembersInjector<ProfileGuestViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileGuestViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ProfileGuestViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ProfileGuestViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileGuestViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
