/*
 * Builds EquipmentArchiveViewModel instances for dependency injection. create() stores four
 * providers, and each get() takes the application, saved state handle and supply interactor from
 * them and runs the constructor through newInstance. It then sets the analytics interactor through
 * HeraBaseViewModel_MembersInjector. Calling newInstance directly with ready values skips that
 * second step, so no analytics interactor is set.
 */
package it.eldato.app.presentation.supplies.detail.environment.equipment;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class EquipmentArchiveViewModel_Factory implements Factory<EquipmentArchiveViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private EquipmentArchiveViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public EquipmentArchiveViewModel get() {
    // newInstance always calls the constructor, so every get() returns a separate view model built
    // from fresh provider results.
    EquipmentArchiveViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get());
    // This runs only after the constructor returns, so the constructor and anything it calls
    // cannot see the analytics interactor yet.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static EquipmentArchiveViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new EquipmentArchiveViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, analyticsInteractorProvider);
  }

  public static EquipmentArchiveViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor) {
    return new EquipmentArchiveViewModel(application, savedStateHandle, supplyInteractor);
  }
}
