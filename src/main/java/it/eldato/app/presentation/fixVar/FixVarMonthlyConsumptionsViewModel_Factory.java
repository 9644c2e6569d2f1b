/*
 * Builds FixVarMonthlyConsumptionsViewModel instances for Dagger. create stores four providers.
 * Each get constructs the view model through newInstance with the application, saved state handle
 * and supply interactor. It then sets the analytics interactor through the base view model's
 * members injector. Only the first three values are constructor arguments; the analytics
 * interactor arrives afterwards as an injected member.
 */
package it.eldato.app.presentation.fixVar;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class FixVarMonthlyConsumptionsViewModel_Factory implements Factory<FixVarMonthlyConsumptionsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Passed to the constructor, unlike the analytics provider, which is used only for
   * post-construction injection.
   */
  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private FixVarMonthlyConsumptionsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public FixVarMonthlyConsumptionsViewModel get() {
    FixVarMonthlyConsumptionsViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get());
    // Must run after newInstance, since the setter operates on the constructed instance; skipping
    // it leaves the analytics interactor unset by this factory.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static FixVarMonthlyConsumptionsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new FixVarMonthlyConsumptionsViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Takes only the three constructor arguments; a direct caller must inject the analytics
   * interactor separately.
   */
  public static FixVarMonthlyConsumptionsViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor) {
    return new FixVarMonthlyConsumptionsViewModel(application, savedStateHandle, supplyInteractor);
  }
}
