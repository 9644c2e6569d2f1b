/*
 * Applies member injection to an existing ConsumptionListViewModel. Each injectMembers call takes
 * one AnalyticsInteractor from the stored provider and passes it, with the instance, to
 * HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor. This mirrors the step that the
 * factory's get performs after construction and touches no constructor dependencies.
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
public final class ConsumptionListViewModel_MembersInjector implements MembersInjector<ConsumptionListViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsumptionListViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<ConsumptionListViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionListViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(ConsumptionListViewModel instance) {
    // The provider is queried on every call, so repeated injection passes a fresh result each
    // time.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
