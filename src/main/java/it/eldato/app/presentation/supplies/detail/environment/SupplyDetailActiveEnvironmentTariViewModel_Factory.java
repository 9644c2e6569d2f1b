/*
 * Builds SupplyDetailActiveEnvironmentTariViewModel instances from four providers. get resolves
 * the Application, SavedStateHandle and SupplyInteractor and passes them to the constructor
 * through newInstance. It then sets the analytics interactor through the base view model's setter
 * helper. Each get call reads every provider again and returns a new view model, so nothing is
 * cached between calls.
 */
package it.eldato.app.presentation.supplies.detail.environment;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyDetailActiveEnvironmentTariViewModel_Factory implements Factory<SupplyDetailActiveEnvironmentTariViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Source of the saved state passed to the constructor; it is read once per get call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyDetailActiveEnvironmentTariViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyDetailActiveEnvironmentTariViewModel get() {
    // Constructor arguments are resolved left to right: application, saved state, then supply
    // interactor. The analytics provider is read only after construction returns normally.
    SupplyDetailActiveEnvironmentTariViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Stores the providers without reading them; nothing is resolved until get is called.
   */
  public static SupplyDetailActiveEnvironmentTariViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyDetailActiveEnvironmentTariViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Only constructs the view model; this method does not set the analytics interactor on the
   * returned instance.
   */
  public static SupplyDetailActiveEnvironmentTariViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor) {
    return new SupplyDetailActiveEnvironmentTariViewModel(app, savedStateHandle, supplyInteractor);
  }
}
