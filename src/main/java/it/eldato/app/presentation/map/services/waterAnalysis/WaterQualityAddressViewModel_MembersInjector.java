/*
 * Sets the analytics interactor on a WaterQualityAddressViewModel that already exists. create
 * wraps the provider. Each injectMembers call reads a new value from it and hands that value to
 * HeraBaseViewModel_MembersInjector.
 */
package it.eldato.app.presentation.map.services.waterAnalysis;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WaterQualityAddressViewModel_MembersInjector implements MembersInjector<WaterQualityAddressViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WaterQualityAddressViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(WaterQualityAddressViewModel instance) {
    // This matches the setter call in the factory's get, so an instance injected here ends up with
    // the analytics interactor set like one built by the factory.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<WaterQualityAddressViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WaterQualityAddressViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
