/*
 * Builds FixVarConsumptionsListViewModel instances for Dagger. get() takes an Application, a
 * SavedStateHandle and a SupplyInteractor from the stored providers and passes them to the
 * constructor through newInstance. It then sets the AnalyticsInteractor on the finished object
 * through the base view model's member injector. Construction must come first, because that setter
 * needs an existing instance.
 */
package it.eldato.app.presentation.fixVar.list;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class FixVarConsumptionsListViewModel_Factory implements Factory<FixVarConsumptionsListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private FixVarConsumptionsListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public FixVarConsumptionsListViewModel get() {
    // Every call asks each provider again and builds a new view model, so whether the dependencies
    // are shared depends only on how the providers are scoped.
    FixVarConsumptionsListViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get());
    // The constructor takes no analytics interactor, so without this call the view model would be
    // returned without one.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static FixVarConsumptionsListViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new FixVarConsumptionsListViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the object without member injection, so a caller using only this method must set the
   * analytics interactor itself.
   */
  public static FixVarConsumptionsListViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor) {
    return new FixVarConsumptionsListViewModel(application, savedStateHandle, supplyInteractor);
  }
}
