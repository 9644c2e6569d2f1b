/*
 * Builds a SupplyConsumptionEnvironmentTcpViewModel for Dagger. create stores four providers, and
 * each get call resolves an Application, a SavedStateHandle and a SupplyInteractor for the
 * constructor. It then sets the AnalyticsInteractor through the base view model's setter injector.
 * Because this setter runs only after the constructor has returned, the constructor body cannot
 * yet see the analytics interactor from this path.
 */
package it.eldato.app.presentation.supplies.consumption.main;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyConsumptionEnvironmentTcpViewModel_Factory implements Factory<SupplyConsumptionEnvironmentTcpViewModel> {
  /**
   * Each provider is asked again on every get, so whether two view models share an object depends
   * on the scope of the binding behind the provider, not on this factory.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyConsumptionEnvironmentTcpViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyConsumptionEnvironmentTcpViewModel get() {
    // Construction comes first and member injection second; the setter needs an existing instance,
    // so the order cannot be swapped.
    SupplyConsumptionEnvironmentTcpViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so create is the only way to get a factory; nothing is resolved
   * until get is called.
   */
  public static SupplyConsumptionEnvironmentTcpViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyConsumptionEnvironmentTcpViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * newInstance does constructor injection only, so callers that use it directly must set the
   * analytics interactor themselves, as get does.
   */
  public static SupplyConsumptionEnvironmentTcpViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor) {
    return new SupplyConsumptionEnvironmentTcpViewModel(application, savedStateHandle, supplyInteractor);
  }
}
