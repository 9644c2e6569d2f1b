/*
 * Sets the members of an already built MeterReadingSendMonoMeasurementViewModel that its
 * constructor does not receive. Here that is only the analytics interactor, passed to the
 * base-class setter.
 */
package it.eldato.app.presentation.supplies.meterReading.send;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class MeterReadingSendMonoMeasurementViewModel_MembersInjector implements MembersInjector<MeterReadingSendMonoMeasurementViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private MeterReadingSendMonoMeasurementViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(MeterReadingSendMonoMeasurementViewModel instance) {
    // The provider is read again on each call, so a second injection replaces the interactor with
    // a new get() result.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * Needed because the constructor is private.
   */
  public static MembersInjector<MeterReadingSendMonoMeasurementViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new MeterReadingSendMonoMeasurementViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
