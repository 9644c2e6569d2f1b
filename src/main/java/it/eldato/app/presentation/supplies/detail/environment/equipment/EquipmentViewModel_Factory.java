/*
 * Creates EquipmentViewModel objects for injection. create() keeps providers for the application,
 * saved state handle, supply interactor and analytics interactor. get() passes the first three to
 * the constructor through newInstance, then sets the analytics interactor on the result through
 * HeraBaseViewModel_MembersInjector. A direct newInstance call with ready arguments builds the
 * view model but leaves that second step undone.
 */
package it.eldato.app.presentation.supplies.detail.environment.equipment;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class EquipmentViewModel_Factory implements Factory<EquipmentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private EquipmentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public EquipmentViewModel get() {
    // The constructor runs on every get(), so no two calls return the same view model, and each
    // call draws new values from the three providers.
    EquipmentViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get());
    // Constructor first, injection second: code inside the EquipmentViewModel constructor runs
    // before the analytics interactor has been set.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static EquipmentViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new EquipmentViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, analyticsInteractorProvider);
  }

  public static EquipmentViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor) {
    return new EquipmentViewModel(application, savedStateHandle, supplyInteractor);
  }
}
