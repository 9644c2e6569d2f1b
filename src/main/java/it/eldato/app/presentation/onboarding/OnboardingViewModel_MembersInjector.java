/*
 * Sets the analytics interactor on an already built OnboardingViewModel, doing the same
 * post-construction step as the factory's get(). Each injectMembers call pulls a value from the
 * provider and passes it to HeraBaseViewModel_MembersInjector.
 */
package it.eldato.app.presentation.onboarding;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class OnboardingViewModel_MembersInjector implements MembersInjector<OnboardingViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private OnboardingViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(OnboardingViewModel instance) {
    // Repeated calls on one instance call the setter again, each time with the provider's value
    // for that call.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<OnboardingViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new OnboardingViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
