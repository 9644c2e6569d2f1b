/*
 * Performs only the member-injection step for an existing ConsumptionFiltersViewModel, matching
 * the second half of its factory's get. Each injectMembers call takes one AnalyticsInteractor from
 * the stored provider. It forwards that value, with the instance, to
 * HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor.
 */
package it.eldato.app.presentation.supplies.consumption.list;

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
public final class ConsumptionFiltersViewModel_MembersInjector implements MembersInjector<ConsumptionFiltersViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsumptionFiltersViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  // Returns the injector through its interface type. The provider is kept and queried only when
  // injectMembers runs.
  public static MembersInjector<ConsumptionFiltersViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionFiltersViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(ConsumptionFiltersViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
