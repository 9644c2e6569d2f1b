/*
 * Builds WallScreenViewModel instances for Dagger. The constructor takes the Application and the
 * wall-screen interactor, and the analytics interactor is injected afterwards through the base
 * view model's injector. The create method stores all three providers, get resolves them on every
 * call, and newInstance builds without member injection. The order of the two constructor
 * arguments must match the WallScreenViewModel constructor.
 */
package it.eldato.app.presentation.wallScreen;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.wallScreen.WallScreenInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WallScreenViewModel_Factory implements Factory<WallScreenViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<WallScreenInteractor> wallScreenInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WallScreenViewModel_Factory(Provider<Application> applicationProvider,
      Provider<WallScreenInteractor> wallScreenInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.wallScreenInteractorProvider = wallScreenInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public WallScreenViewModel get() {
    // Both constructor dependencies are resolved before construction, and the analytics interactor
    // is set only after the constructor returns. So the constructor can use the wall-screen
    // interactor but not the analytics one.
    WallScreenViewModel instance = newInstance(applicationProvider.get(), wallScreenInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static WallScreenViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<WallScreenInteractor> wallScreenInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WallScreenViewModel_Factory(applicationProvider, wallScreenInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Constructs the view model without the analytics interactor. get injects it right after this
   * returns.
   */
  public static WallScreenViewModel newInstance(Application application,
      WallScreenInteractor wallScreenInteractor) {
    return new WallScreenViewModel(application, wallScreenInteractor);
  }
}
