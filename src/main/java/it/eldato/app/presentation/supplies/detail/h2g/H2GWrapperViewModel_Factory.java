/*
 * Builds H2GWrapperViewModel instances. First, get() reads the application, saved-state handle,
 * supply interactor and profile interactor from their providers and constructs the view model
 * through newInstance. Then it injects the analytics interactor through
 * HeraBaseViewModel_MembersInjector. Providers are stored by create and read only in get(), so
 * dependencies resolve only when a view model is requested.
 */
package it.eldato.app.presentation.supplies.detail.h2g;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class H2GWrapperViewModel_Factory implements Factory<H2GWrapperViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  // Private, so create is the entry point; storing the providers calls none of them.
  private H2GWrapperViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public H2GWrapperViewModel get() {
    // Every call reads each provider afresh, so sharing between instances depends on provider
    // scoping.
    H2GWrapperViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get(), profileInteractorProvider.get());
    // Runs after construction because the analytics interactor is not among the four constructor
    // arguments.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static H2GWrapperViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new H2GWrapperViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  // Constructor-only: a caller using this directly must inject the analytics interactor itself.
  public static H2GWrapperViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor,
      ProfileInteractor profileInteractor) {
    return new H2GWrapperViewModel(application, savedStateHandle, supplyInteractor, profileInteractor);
  }
}
