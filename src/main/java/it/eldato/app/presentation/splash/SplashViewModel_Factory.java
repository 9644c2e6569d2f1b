/*
 * Builds SplashViewModel instances from five providers held in final fields. create wraps the
 * providers in a factory. Each get() pulls one value from each of the first four providers and
 * passes them to newInstance, which calls the SplashViewModel constructor. It then hands the
 * analytics interactor to HeraBaseViewModel_MembersInjector, which sets it on the finished object;
 * newInstance alone skips that last step.
 */
package it.eldato.app.presentation.splash;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.authentication.session.SessionInteractor;
import it.eldato.app.business.onboarding.OnboardingInteractor;
import it.eldato.app.business.wallScreen.WallScreenInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  // Kept for the factory's lifetime and queried again on every get(); whether a query returns a
  // shared or a fresh object depends on the provider passed to create.
  private final Provider<Application> applicationProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<WallScreenInteractor> wallScreenInteractorProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SplashViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<WallScreenInteractor> wallScreenInteractorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.wallScreenInteractorProvider = wallScreenInteractorProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SplashViewModel get() {
    // Java evaluates arguments left to right, so the application, session, wall-screen and
    // onboarding providers are each queried once, in that order, before the constructor runs.
    SplashViewModel instance = newInstance(applicationProvider.get(), sessionInteractorProvider.get(), wallScreenInteractorProvider.get(), onboardingInteractorProvider.get());
    // Runs only after construction, so on this path the analytics interactor is not present while
    // the SplashViewModel constructor executes.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SplashViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<WallScreenInteractor> wallScreenInteractorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SplashViewModel_Factory(applicationProvider, sessionInteractorProvider, wallScreenInteractorProvider, onboardingInteractorProvider, analyticsInteractorProvider);
  }

  // Builds the object without the analytics interactor; a caller using this directly must run
  // SplashViewModel_MembersInjector.injectMembers afterwards to get what get() returns.
  public static SplashViewModel newInstance(Application application,
      SessionInteractor sessionInteractor, WallScreenInteractor wallScreenInteractor,
      OnboardingInteractor onboardingInteractor) {
    return new SplashViewModel(application, sessionInteractor, wallScreenInteractor, onboardingInteractor);
  }
}
