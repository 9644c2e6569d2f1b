/*
 * Builds FixVarConsumptionsViewModel instances for Dagger. Each get passes the application and
 * saved state handle to newInstance. It then sets the analytics interactor through the base view
 * model's members injector. This constructor takes no interactor of its own, so the analytics
 * provider is the only one used after construction.
 */
package it.eldato.app.presentation.fixVar;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class FixVarConsumptionsViewModel_Factory implements Factory<FixVarConsumptionsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private FixVarConsumptionsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public FixVarConsumptionsViewModel get() {
    FixVarConsumptionsViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get());
    // Runs after construction because the setter needs the built instance, so these two steps
    // cannot swap order.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static FixVarConsumptionsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new FixVarConsumptionsViewModel_Factory(applicationProvider, savedStateHandleProvider, analyticsInteractorProvider);
  }

  /**
   * Takes only the two constructor arguments; whoever calls this directly must inject the
   * analytics interactor separately.
   */
  public static FixVarConsumptionsViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle) {
    return new FixVarConsumptionsViewModel(application, savedStateHandle);
  }
}
