/*
 * Fills the members of an existing SupplyMeterReadingSendViewModel that its constructor does not
 * take. Here that is only the analytics interactor, given to the base-class setter.
 */
package it.eldato.app.presentation.supplies.meterReading.send;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyMeterReadingSendViewModel_MembersInjector implements MembersInjector<SupplyMeterReadingSendViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyMeterReadingSendViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyMeterReadingSendViewModel instance) {
    // The provider is read on every call, so repeated injection sets the interactor again from a
    // new get().
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * The only way to obtain one, since the constructor is private.
   */
  public static MembersInjector<SupplyMeterReadingSendViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyMeterReadingSendViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
