/*
 * Creates SupplyDetailActiveEnvironmentTcpViewModel instances. The Application, SavedStateHandle
 * and SupplyInteractor go into the constructor through newInstance, and the analytics interactor
 * is applied afterwards by the base view model's setter helper. The factory keeps only providers,
 * so every get call resolves all four again and yields a distinct view model.
 */
package it.eldato.app.presentation.supplies.detail.environment;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyDetailActiveEnvironmentTcpViewModel_Factory implements Factory<SupplyDetailActiveEnvironmentTcpViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Read once per get call and passed as the second constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyDetailActiveEnvironmentTcpViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyDetailActiveEnvironmentTcpViewModel get() {
    // Arguments are fetched in parameter order: application, saved state, supply interactor. If
    // construction throws, the analytics provider is never read.
    SupplyDetailActiveEnvironmentTcpViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get());
    // The setter runs on the finished object, so the interactor is absent during the constructor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Only captures the four providers; no dependency is resolved until get is called.
   */
  public static SupplyDetailActiveEnvironmentTcpViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyDetailActiveEnvironmentTcpViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Constructs the view model without setting the analytics interactor.
   */
  public static SupplyDetailActiveEnvironmentTcpViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor) {
    return new SupplyDetailActiveEnvironmentTcpViewModel(app, savedStateHandle, supplyInteractor);
  }
}
