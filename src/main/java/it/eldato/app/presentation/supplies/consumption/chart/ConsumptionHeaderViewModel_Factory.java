/*
 * Builds ConsumptionHeaderViewModel instances from three providers kept in final fields. get()
 * passes the application and the saved-state handle to newInstance, which runs the constructor. It
 * then sets the analytics interactor through HeraBaseViewModel_MembersInjector. The factory itself
 * is reachable only through create.
 */
package it.eldato.app.presentation.supplies.consumption.chart;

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
public final class ConsumptionHeaderViewModel_Factory implements Factory<ConsumptionHeaderViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsumptionHeaderViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ConsumptionHeaderViewModel get() {
    // Produces a new view model on every call; the two providers are queried once each, the
    // application first.
    ConsumptionHeaderViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get());
    // Set after the constructor returns, so on this path the analytics interactor is not available
    // inside the constructor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ConsumptionHeaderViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionHeaderViewModel_Factory(applicationProvider, savedStateHandleProvider, analyticsInteractorProvider);
  }

  // Leaves out the analytics interactor; pair it with ConsumptionHeaderViewModel_MembersInjector
  // to match what get() returns.
  public static ConsumptionHeaderViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle) {
    return new ConsumptionHeaderViewModel(application, savedStateHandle);
  }
}
