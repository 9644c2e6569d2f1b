/*
 * Builds MeterReadingSendElectricityViewModel instances for the dependency graph. The factory
 * keeps one provider per dependency. get() pulls the application, the saved state handle and the
 * supply meters interactor, and passes them to the constructor through newInstance. It then sets
 * the analytics interactor on the finished object through the base-class members injector.
 * Construction always comes before that setter, so the analytics interactor is not yet set while
 * the constructor runs.
 */
package it.eldato.app.presentation.supplies.meterReading.send;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.supplies.SupplyMetersInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class MeterReadingSendElectricityViewModel_Factory implements Factory<MeterReadingSendElectricityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyMetersInteractor> supplyMetersInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so instances come only from create(), which passes the four providers straight
   * through.
   */
  private MeterReadingSendElectricityViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyMetersInteractor> supplyMetersInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supplyMetersInteractorProvider = supplyMetersInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public MeterReadingSendElectricityViewModel get() {
    // Each call runs new, so repeated get() calls never return the same view model.
    MeterReadingSendElectricityViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyMetersInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static MeterReadingSendElectricityViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyMetersInteractor> supplyMetersInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new MeterReadingSendElectricityViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyMetersInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Takes only the three constructor dependencies, so a caller using it directly gets an object
   * whose analytics interactor has not been set.
   */
  public static MeterReadingSendElectricityViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyMetersInteractor supplyMetersInteractor) {
    return new MeterReadingSendElectricityViewModel(application, savedStateHandle, supplyMetersInteractor);
  }
}
