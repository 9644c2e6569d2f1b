/*
 * Builds MeterReadingSendMonoMeasurementViewModel instances for the dependency graph. The four
 * stored providers are read in get(). The application, the saved state handle and the supply
 * meters interactor go to the constructor through newInstance. The analytics interactor is set
 * afterwards through the base-class members injector. Because that setter runs only after the
 * constructor returns, constructor code cannot rely on the analytics interactor being present.
 */
package it.eldato.app.presentation.supplies.meterReading.send;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.supplies.SupplyMetersInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class MeterReadingSendMonoMeasurementViewModel_Factory implements Factory<MeterReadingSendMonoMeasurementViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyMetersInteractor> supplyMetersInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so create() is the only entry point, and it stores the four providers unchanged.
   */
  private MeterReadingSendMonoMeasurementViewModel_Factory(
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
  public MeterReadingSendMonoMeasurementViewModel get() {
    // new runs on every call, so each get() yields a separate view model and nothing is cached
    // here.
    MeterReadingSendMonoMeasurementViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyMetersInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static MeterReadingSendMonoMeasurementViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyMetersInteractor> supplyMetersInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new MeterReadingSendMonoMeasurementViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyMetersInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Covers the constructor arguments only; an object made directly through this method still lacks
   * the analytics interactor until a members injector runs.
   */
  public static MeterReadingSendMonoMeasurementViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyMetersInteractor supplyMetersInteractor) {
    return new MeterReadingSendMonoMeasurementViewModel(application, savedStateHandle, supplyMetersInteractor);
  }
}
