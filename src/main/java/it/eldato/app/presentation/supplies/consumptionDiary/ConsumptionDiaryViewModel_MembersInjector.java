/*
 * Applies member injection to an existing ConsumptionDiaryViewModel. Its only step sets the
 * AnalyticsInteractor through the shared base view model injector, which mirrors what the factory
 * does after construction.
 */
package it.eldato.app.presentation.supplies.consumptionDiary;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ConsumptionDiaryViewModel_MembersInjector implements MembersInjector<ConsumptionDiaryViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsumptionDiaryViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ConsumptionDiaryViewModel instance) {
    // Reads the provider on each call, so injecting an instance twice calls the setter again.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * The constructor is private, so injectors are only obtained here.
   */
  public static MembersInjector<ConsumptionDiaryViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionDiaryViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
