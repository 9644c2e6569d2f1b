/*
 * Builds a WaterAnalysisNoContentViewModel for Dagger. create stores the two providers, and each
 * get call constructs the view model from the Application and then sets its AnalyticsInteractor
 * through the base view model's setter injector. Construction has to come first because the setter
 * acts on the instance the constructor returned.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.error;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WaterAnalysisNoContentViewModel_Factory implements Factory<WaterAnalysisNoContentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WaterAnalysisNoContentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public WaterAnalysisNoContentViewModel get() {
    // Every call builds a fresh view model, and this factory caches none.
    WaterAnalysisNoContentViewModel instance = newInstance(applicationProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static WaterAnalysisNoContentViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WaterAnalysisNoContentViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  /**
   * This only calls the constructor and leaves analytics unset, so a direct caller must inject it
   * separately.
   */
  public static WaterAnalysisNoContentViewModel newInstance(Application application) {
    return new WaterAnalysisNoContentViewModel(application);
  }
}
