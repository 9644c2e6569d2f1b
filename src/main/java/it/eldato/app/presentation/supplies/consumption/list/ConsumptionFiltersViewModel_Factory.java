/*
 * Creates ConsumptionFiltersViewModel for Dagger in two steps. get() takes an Application and a
 * SavedStateHandle from the stored providers and passes them to newInstance. It then takes the
 * AnalyticsInteractor and passes it, with the fresh instance, to
 * HeraBaseViewModel_MembersInjector. No SupplyInteractor is involved, so the constructor takes
 * only two arguments.
 */
package it.eldato.app.presentation.supplies.consumption.list;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsumptionFiltersViewModel_Factory implements Factory<ConsumptionFiltersViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsumptionFiltersViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ConsumptionFiltersViewModel get() {
    // Construction comes before the analytics step, so the constructor sees no analytics
    // interactor yet. Every get call queries all three providers afresh.
    ConsumptionFiltersViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ConsumptionFiltersViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionFiltersViewModel_Factory(applicationProvider, savedStateHandleProvider, analyticsInteractorProvider);
  }

  // Builds the view model directly from the two arguments. Callers who use only this method skip
  // the analytics setter.
  public static ConsumptionFiltersViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle) {
    return new ConsumptionFiltersViewModel(application, savedStateHandle);
  }
}
