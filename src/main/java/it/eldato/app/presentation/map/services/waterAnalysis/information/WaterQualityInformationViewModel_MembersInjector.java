/*
 * Sets the AnalyticsInteractor on a WaterQualityInformationViewModel that already exists by
 * delegating to the HeraBaseViewModel injector. The Factory does this same step itself after
 * construction.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.information;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WaterQualityInformationViewModel_MembersInjector implements MembersInjector<WaterQualityInformationViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WaterQualityInformationViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  /**
   * Fetches one AnalyticsInteractor from the provider per call and passes it to the base setter.
   * Calling again passes a fresh get() result.
   */
  @Override
  public void injectMembers(WaterQualityInformationViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<WaterQualityInformationViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WaterQualityInformationViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
