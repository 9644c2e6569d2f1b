/*
 * Performs member injection on an already built ConsumptionChartEnvironmentTcpViewModel.
 * injectMembers takes one AnalyticsInteractor from the stored provider and passes it, with the
 * instance, to HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor. It repeats only the
 * step that the factory's get runs after construction and leaves constructor arguments alone.
 */
package it.eldato.app.presentation.supplies.consumption.chartEnvironment;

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
public final class ConsumptionChartEnvironmentTcpViewModel_MembersInjector implements MembersInjector<ConsumptionChartEnvironmentTcpViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsumptionChartEnvironmentTcpViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<ConsumptionChartEnvironmentTcpViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionChartEnvironmentTcpViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(ConsumptionChartEnvironmentTcpViewModel instance) {
    // The provider is asked on every call, so injecting the same instance twice passes it a second
    // value from the provider.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
