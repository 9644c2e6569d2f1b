/*
 * Fills the members of an existing MeterReadingSendElectricityViewModel that its constructor does
 * not take. Here that is only the analytics interactor, which is handed to the base-class setter.
 */
package it.eldato.app.presentation.supplies.meterReading.send;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class MeterReadingSendElectricityViewModel_MembersInjector implements MembersInjector<MeterReadingSendElectricityViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private MeterReadingSendElectricityViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(MeterReadingSendElectricityViewModel instance) {
    // The provider is asked on every call, so injecting twice sets the interactor again from a new
    // get().
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * The only way to build one, since the constructor is private.
   */
  public static MembersInjector<MeterReadingSendElectricityViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new MeterReadingSendElectricityViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
