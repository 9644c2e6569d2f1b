/*
 * Builds SupplyMeterReadingSendViewModel instances for the dependency graph. It keeps five
 * providers. get() reads the application, the saved state handle, the supply interactor and the
 * supply meters interactor, in that order, and passes them to the constructor through newInstance.
 * After construction it sets the analytics interactor through the base-class members injector. The
 * analytics interactor is therefore not set while the constructor runs.
 */
package it.eldato.app.presentation.supplies.meterReading.send;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.business.supplies.SupplyMetersInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyMeterReadingSendViewModel_Factory implements Factory<SupplyMeterReadingSendViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<SupplyMetersInteractor> supplyMetersInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so instances come only from create(). The providers are stored in the same order as
   * the view model's constructor parameters.
   */
  private SupplyMeterReadingSendViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<SupplyMetersInteractor> supplyMetersInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.supplyMetersInteractorProvider = supplyMetersInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyMeterReadingSendViewModel get() {
    // A new view model is built on every call. The supply interactor comes third and the supply
    // meters interactor fourth, matching newInstance.
    SupplyMeterReadingSendViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get(), supplyMetersInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyMeterReadingSendViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<SupplyMetersInteractor> supplyMetersInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyMeterReadingSendViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, supplyMetersInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Takes the four constructor dependencies only; a view model made here has no analytics
   * interactor until a members injector is applied.
   */
  public static SupplyMeterReadingSendViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor,
      SupplyMetersInteractor supplyMetersInteractor) {
    return new SupplyMeterReadingSendViewModel(application, savedStateHandle, supplyInteractor, supplyMetersInteractor);
  }
}
