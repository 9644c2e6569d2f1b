/*
 * Builds WallScreenUpdateViewModel instances for Dagger. The Application is passed to the
 * constructor, and the analytics interactor is injected afterwards through the base view model's
 * injector. The create method captures both providers, get resolves them fresh on each call, and
 * newInstance constructs without injecting members.
 */
package it.eldato.app.presentation.wallScreen;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WallScreenUpdateViewModel_Factory implements Factory<WallScreenUpdateViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WallScreenUpdateViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public WallScreenUpdateViewModel get() {
    // A new instance comes back on each call. The analytics interactor is assigned only after
    // construction, so the constructor cannot see it.
    WallScreenUpdateViewModel instance = newInstance(applicationProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static WallScreenUpdateViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WallScreenUpdateViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  /**
   * Constructs the view model with the analytics interactor still unset. get fills it in
   * immediately afterwards.
   */
  public static WallScreenUpdateViewModel newInstance(Application application) {
    return new WallScreenUpdateViewModel(application);
  }
}
