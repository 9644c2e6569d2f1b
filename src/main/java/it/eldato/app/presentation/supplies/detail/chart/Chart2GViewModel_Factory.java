/*
 * Builds Chart2GViewModel instances in two steps. get constructs one from the Application, then
 * sets the analytics interactor through the base view model's setter helper. create wraps the two
 * providers once, and newInstance does only the construction step.
 */
package it.eldato.app.presentation.supplies.detail.chart;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class Chart2GViewModel_Factory implements Factory<Chart2GViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private Chart2GViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public Chart2GViewModel get() {
    // Each get call builds a new view model; nothing is cached here.
    Chart2GViewModel instance = newInstance(applicationProvider.get());
    // This runs after construction, so the interactor is not yet set while the constructor
    // executes.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static Chart2GViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new Chart2GViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  /**
   * This bypasses injection, so the caller must set the analytics interactor.
   */
  public static Chart2GViewModel newInstance(Application app) {
    return new Chart2GViewModel(app);
  }
}
