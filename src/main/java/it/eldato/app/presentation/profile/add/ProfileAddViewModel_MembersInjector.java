/*
 * Injects the analytics interactor into an already-constructed ProfileAddViewModel through the
 * base view model injector, matching what the factory's get() does after construction.
 */
package it.eldato.app.presentation.profile.add;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileAddViewModel_MembersInjector implements MembersInjector<ProfileAddViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileAddViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<ProfileAddViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileAddViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(ProfileAddViewModel instance) {
    // The provider is queried on each call, so every injection may receive a different interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
