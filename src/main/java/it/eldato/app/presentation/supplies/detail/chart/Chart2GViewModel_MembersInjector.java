/*
 * Sets the analytics interactor on an existing Chart2GViewModel by passing the provider's current
 * value to the base view model's setter helper. Chart2GViewModel_Factory.get performs the same
 * step after construction.
 */
package it.eldato.app.presentation.supplies.detail.chart;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class Chart2GViewModel_MembersInjector implements MembersInjector<Chart2GViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private Chart2GViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(Chart2GViewModel instance) {
    // Each call queries the provider again rather than reusing an earlier value.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<Chart2GViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new Chart2GViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
