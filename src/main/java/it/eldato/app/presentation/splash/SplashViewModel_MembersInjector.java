/*
 * Sets the analytics interactor on an existing SplashViewModel, taking it from the provider given
 * to create. injectMembers makes the same HeraBaseViewModel_MembersInjector call that
 * SplashViewModel_Factory.get() makes after construction. An object built with
 * SplashViewModel_Factory.newInstance therefore matches a factory-made one once this has run.
 */
package it.eldato.app.presentation.splash;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SplashViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    // The provider is queried on every call, so injecting twice sets whatever the provider returns
    // each time.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SplashViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SplashViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
