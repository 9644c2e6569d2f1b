/*
 * Sets the analytics interactor on an already built ConsumptionHeaderViewModel, using the provider
 * given to create. injectMembers makes the same HeraBaseViewModel_MembersInjector call that
 * ConsumptionHeaderViewModel_Factory.get() makes after construction. It therefore completes an
 * object made with the factory's newInstance.
 */
package it.eldato.app.presentation.supplies.consumption.chart;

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
public final class ConsumptionHeaderViewModel_MembersInjector implements MembersInjector<ConsumptionHeaderViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsumptionHeaderViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ConsumptionHeaderViewModel instance) {
    // The provider is queried on each call rather than cached here, so each injection takes
    // whatever the provider returns at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ConsumptionHeaderViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionHeaderViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
