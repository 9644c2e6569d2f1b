/*
 * Builds SupplyManageViewModel instances for Dagger. The create method captures five providers.
 * Each get call fetches the application, the saved-state handle, the supply interactor and the
 * meter interactor, constructs the view model through newInstance, and then sets the analytics
 * interactor through the base view model's members injector. This is the same two-step pattern as
 * the inactive meter list factory, with the supply interactor as an extra constructor argument.
 * Because analytics is set only after construction, the constructor runs without it.
 */
package it.eldato.app.presentation.supplies.manage;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.business.supplies.SupplyMetersInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyManageViewModel_Factory implements Factory<SupplyManageViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * This dependency is the one not taken by the inactive meter list factory. It is passed third,
   * before the meter interactor, and the argument order must match the constructor.
   */
  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<SupplyMetersInteractor> supplyMetersInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so instances come only from create.
   */
  private SupplyManageViewModel_Factory(Provider<Application> applicationProvider,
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
  public SupplyManageViewModel get() {
    // Each call builds a new view model object; the factory holds no instance between calls.
    SupplyManageViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get(), supplyMetersInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyManageViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<SupplyMetersInteractor> supplyMetersInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyManageViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, supplyMetersInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Takes plain values instead of providers. The returned view model lacks its analytics
   * interactor until the members injector runs on it.
   */
  public static SupplyManageViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor,
      SupplyMetersInteractor supplyMetersInteractor) {
    return new SupplyManageViewModel(application, savedStateHandle, supplyInteractor, supplyMetersInteractor);
  }
}
