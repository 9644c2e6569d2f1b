/*
 * Builds ConsumptionChartEnvironmentTcpViewModel instances for Dagger from four providers held as
 * fields. get() first takes an Application, a SavedStateHandle and a SupplyInteractor and passes
 * them to newInstance. It then takes an AnalyticsInteractor and hands it, with the new object, to
 * HeraBaseViewModel_MembersInjector. Because construction comes first, the view model's
 * constructor cannot rely on the analytics interactor being set.
 */
package it.eldato.app.presentation.supplies.consumption.chartEnvironment;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsumptionChartEnvironmentTcpViewModel_Factory implements Factory<ConsumptionChartEnvironmentTcpViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  // Private, so instances come only from create. The four providers are stored unchanged and are
  // not queried here.
  private ConsumptionChartEnvironmentTcpViewModel_Factory(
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
  public ConsumptionChartEnvironmentTcpViewModel get() {
    // Each get call queries every provider again. Whether the same dependency objects are reused
    // across view models depends on how those providers were bound.
    ConsumptionChartEnvironmentTcpViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ConsumptionChartEnvironmentTcpViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionChartEnvironmentTcpViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, analyticsInteractorProvider);
  }

  // Static, so callers can build the view model with explicit arguments. That path skips the
  // providers and never calls the analytics setter.
  public static ConsumptionChartEnvironmentTcpViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor) {
    return new ConsumptionChartEnvironmentTcpViewModel(application, savedStateHandle, supplyInteractor);
  }
}
