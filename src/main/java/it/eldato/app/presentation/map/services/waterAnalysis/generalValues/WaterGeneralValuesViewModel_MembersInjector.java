/*
 * Sets the AnalyticsInteractor on an existing WaterGeneralValuesViewModel that was not built
 * through the factory. create wraps the provider, and injectMembers fetches a value and hands it
 * to the base view model's setter injector.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.generalValues;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WaterGeneralValuesViewModel_MembersInjector implements MembersInjector<WaterGeneralValuesViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WaterGeneralValuesViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(WaterGeneralValuesViewModel instance) {
    // The provider is queried on every injectMembers call rather than once at create, so each
    // injection takes whatever it returns at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<WaterGeneralValuesViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WaterGeneralValuesViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
