/*
 * Applies member injection to an existing ConsumptionDiarySubscribeViewModel. Its only step sets
 * the AnalyticsInteractor through the shared base view model injector. The factory does the same
 * step itself after construction, so this is for instances built some other way.
 */
package it.eldato.app.presentation.supplies.consumptionDiary;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ConsumptionDiarySubscribeViewModel_MembersInjector implements MembersInjector<ConsumptionDiarySubscribeViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsumptionDiarySubscribeViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ConsumptionDiarySubscribeViewModel instance) {
    // Reads the provider on each call, so injecting the same instance twice calls the setter
    // again.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * The constructor is private, so injectors are only obtained here.
   */
  public static MembersInjector<ConsumptionDiarySubscribeViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionDiarySubscribeViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
