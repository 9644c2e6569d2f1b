/*
 * Sets the analytics interactor on an already built ConsumptionLegendViewModel through the base
 * view model's setter helper. This is the same step ConsumptionLegendViewModel_Factory.get runs
 * after construction.
 */
package it.eldato.app.presentation.supplies.detail.chart;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ConsumptionLegendViewModel_MembersInjector implements MembersInjector<ConsumptionLegendViewModel> {
  /**
   * Holds the provider rather than a value, so the interactor is resolved at injection time.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsumptionLegendViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ConsumptionLegendViewModel instance) {
    // A fresh get is made on every call.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ConsumptionLegendViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionLegendViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
