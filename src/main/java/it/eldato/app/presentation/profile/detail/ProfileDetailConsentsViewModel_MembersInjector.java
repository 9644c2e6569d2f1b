/*
 * Injects the AnalyticsInteractor into an already constructed ProfileDetailConsentsViewModel, the
 * same post-construction step the factory's get() performs.
 */
package it.eldato.app.presentation.profile.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

/**
 * Holds only the analytics provider, because that dependency is set after construction rather than
 * passed to the constructor.
 */
public final class ProfileDetailConsentsViewModel_MembersInjector implements MembersInjector<ProfileDetailConsentsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileDetailConsentsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ProfileDetailConsentsViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * Static entry point; the constructor is private, so injectors come only from here.
   */
  public static MembersInjector<ProfileDetailConsentsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileDetailConsentsViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
