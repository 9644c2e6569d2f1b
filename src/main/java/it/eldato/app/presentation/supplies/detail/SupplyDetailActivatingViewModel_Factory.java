/*
 * Builds SupplyDetailActivatingViewModel instances for Dagger. create stores four providers. Each
 * get call then resolves the application, saved state handle and supply interactor and passes them
 * to the three-argument constructor. After that it resolves the analytics interactor and hands it
 * to the new instance through HeraBaseViewModel_MembersInjector. Nothing is cached between calls,
 * so every get returns a new view model.
 */
package it.eldato.app.presentation.supplies.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyDetailActivatingViewModel_Factory implements Factory<SupplyDetailActivatingViewModel> {
  /**
   * The fields hold providers rather than values, so no dependency is resolved until get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyDetailActivatingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyDetailActivatingViewModel get() {
    // Construction has to come first. The analytics interactor is not a constructor argument, so
    // the view model's constructor cannot use it; the interactor exists on the instance only after
    // the next line.
    SupplyDetailActivatingViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyDetailActivatingViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyDetailActivatingViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * This is the bare constructor call, for callers that already hold plain values instead of
   * providers. A view model built only through this method has no analytics interactor set.
   */
  public static SupplyDetailActivatingViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor) {
    return new SupplyDetailActivatingViewModel(application, savedStateHandle, supplyInteractor);
  }
}
