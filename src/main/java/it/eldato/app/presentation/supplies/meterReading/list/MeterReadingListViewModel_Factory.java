/*
 * Builds a MeterReadingListViewModel each time Dagger asks for one. It holds four providers. On
 * each get() it passes the application, the saved state handle and the supply meters interactor to
 * the constructor, then sets the analytics interactor through the base view model's setter
 * injector. The constructor values and the setter value come from separate providers, so each call
 * makes a new view model from fresh provider lookups.
 */
package it.eldato.app.presentation.supplies.meterReading.list;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.supplies.SupplyMetersInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MeterReadingListViewModel_Factory implements Factory<MeterReadingListViewModel> {
  // Every provider field is set once in the constructor and is only read in get(). None of them is
  // called until a view model is requested.
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyMetersInteractor> supplyMetersInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private MeterReadingListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyMetersInteractor> supplyMetersInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supplyMetersInteractorProvider = supplyMetersInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public MeterReadingListViewModel get() {
    // Construction must come first because the analytics interactor is set on the built instance.
    // Each provider is asked once per call, in argument order.
    MeterReadingListViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyMetersInteractorProvider.get());
    // The view model's constructor does not take the analytics interactor, so without this step
    // the view model returned here would lack it.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  // This is the only way to get a factory, since the constructor is private. It stores the four
  // providers without calling any of them.
  public static MeterReadingListViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyMetersInteractor> supplyMetersInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new MeterReadingListViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyMetersInteractorProvider, analyticsInteractorProvider);
  }

  // Builds the view model from values given directly. It skips the providers and sets no analytics
  // interactor, so callers must inject that themselves, as get() does.
  public static MeterReadingListViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyMetersInteractor supplyMetersInteractor) {
    return new MeterReadingListViewModel(application, savedStateHandle, supplyMetersInteractor);
  }
}
