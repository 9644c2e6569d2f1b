/*
 * Builds WallScreenMaintenanceViewModel instances for Dagger. The constructor takes only the
 * Application, and the analytics interactor is set afterwards through the base view model's
 * injector. The static create method wraps the two providers, get resolves them on each call, and
 * newInstance builds a view model without any member injection.
 */
package it.eldato.app.presentation.wallScreen;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WallScreenMaintenanceViewModel_Factory implements Factory<WallScreenMaintenanceViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WallScreenMaintenanceViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public WallScreenMaintenanceViewModel get() {
    // Each get call builds a new view model. The analytics interactor is set only after the
    // constructor returns, so it is not yet available while the constructor runs.
    WallScreenMaintenanceViewModel instance = newInstance(applicationProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static WallScreenMaintenanceViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WallScreenMaintenanceViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  /**
   * This path skips member injection, which leaves the analytics interactor unset. get sets it
   * right after calling this.
   */
  public static WallScreenMaintenanceViewModel newInstance(Application application) {
    return new WallScreenMaintenanceViewModel(application);
  }
}
