/*
 * Builds ConsumptionLegendViewModel instances in two steps: construction from the Application via
 * newInstance, then setting the analytics interactor through the base view model's setter helper.
 * create stores both providers, and each get call reads them afresh and returns a new view model.
 */
package it.eldato.app.presentation.supplies.detail.chart;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ConsumptionLegendViewModel_Factory implements Factory<ConsumptionLegendViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsumptionLegendViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ConsumptionLegendViewModel get() {
    // Construction comes first because the interactor is set on the finished object rather than
    // passed to the constructor.
    ConsumptionLegendViewModel instance = newInstance(applicationProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ConsumptionLegendViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionLegendViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  /**
   * Only constructs the view model; analytics injection is left to the caller.
   */
  public static ConsumptionLegendViewModel newInstance(Application app) {
    return new ConsumptionLegendViewModel(app);
  }
}
