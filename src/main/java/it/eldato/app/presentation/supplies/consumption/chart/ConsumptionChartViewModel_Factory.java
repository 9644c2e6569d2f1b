/*
 * Builds ConsumptionChartViewModel instances from four providers kept in final fields. Each get()
 * takes the application, the saved-state handle and the supply interactor and builds the view
 * model through newInstance. It then sets the analytics interactor on it through
 * HeraBaseViewModel_MembersInjector. create is the only way to obtain the factory, since its
 * constructor is private.
 */
package it.eldato.app.presentation.supplies.consumption.chart;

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
public final class ConsumptionChartViewModel_Factory implements Factory<ConsumptionChartViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsumptionChartViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ConsumptionChartViewModel get() {
    // Every call yields a new view model, because newInstance always invokes the constructor; the
    // three providers are queried once each, left to right.
    ConsumptionChartViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get());
    // The analytics interactor arrives after construction rather than as a constructor argument,
    // so it is absent while the constructor runs.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ConsumptionChartViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionChartViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, analyticsInteractorProvider);
  }

  // Skips the analytics step; callers building directly must follow up with
  // ConsumptionChartViewModel_MembersInjector to get the same result as get().
  public static ConsumptionChartViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor) {
    return new ConsumptionChartViewModel(application, savedStateHandle, supplyInteractor);
  }
}
