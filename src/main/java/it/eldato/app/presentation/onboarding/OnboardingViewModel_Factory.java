/*
 * Builds OnboardingViewModel instances for dependency injection. Each get() call takes the
 * Application and the OnboardingInteractor from their providers and constructs the view model
 * through newInstance. It then sets the analytics interactor through
 * HeraBaseViewModel_MembersInjector and returns the instance. Instances of the factory come only
 * from create, since the constructor is private.
 */
package it.eldato.app.presentation.onboarding;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.onboarding.OnboardingInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private OnboardingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Only two dependencies reach the constructor. Any code in the OnboardingViewModel constructor
    // runs before the analytics interactor is set.
    OnboardingViewModel instance = newInstance(applicationProvider.get(), onboardingInteractorProvider.get());
    // This setter step is what separates get() from newInstance. Skipping it would leave the
    // analytics interactor unset.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static OnboardingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new OnboardingViewModel_Factory(applicationProvider, onboardingInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Constructs the view model without the analytics setter, so a caller that uses this method
   * directly must set the analytics interactor itself.
   */
  public static OnboardingViewModel newInstance(Application application,
      OnboardingInteractor onboardingInteractor) {
    return new OnboardingViewModel(application, onboardingInteractor);
  }
}
