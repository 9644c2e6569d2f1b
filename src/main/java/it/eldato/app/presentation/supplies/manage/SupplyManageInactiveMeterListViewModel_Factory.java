/*
 * Builds SupplyManageInactiveMeterListViewModel instances for Dagger. The create method captures
 * four providers. Each get call then fetches the application, the saved-state handle and the meter
 * interactor, constructs the view model through newInstance, and sets its analytics interactor
 * through the base view model's members injector. The analytics interactor arrives only after the
 * constructor returns, so the view model's constructor has not yet received it.
 */
package it.eldato.app.presentation.supplies.manage;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.supplies.SupplyMetersInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyManageInactiveMeterListViewModel_Factory implements Factory<SupplyManageInactiveMeterListViewModel> {
  /**
   * Providers are stored, not values. Every get call asks each provider again, so whether
   * dependencies are shared depends on how each provider is scoped.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyMetersInteractor> supplyMetersInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so instances come only from create.
   */
  private SupplyManageInactiveMeterListViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyMetersInteractor> supplyMetersInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supplyMetersInteractorProvider = supplyMetersInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyManageInactiveMeterListViewModel get() {
    // Constructor arguments are fetched in constructor order. The analytics provider is not
    // touched until this object exists.
    SupplyManageInactiveMeterListViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyMetersInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyManageInactiveMeterListViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyMetersInteractor> supplyMetersInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyManageInactiveMeterListViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyMetersInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Static and takes plain values, so code that already holds the dependencies can build the view
   * model without providers. The result has no analytics interactor set.
   */
  public static SupplyManageInactiveMeterListViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyMetersInteractor supplyMetersInteractor) {
    return new SupplyManageInactiveMeterListViewModel(application, savedStateHandle, supplyMetersInteractor);
  }
}
