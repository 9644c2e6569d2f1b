/*
 * Builds SupplyDetailViewModel instances for Dagger. create captures five providers. get resolves
 * the application, saved state handle, supply interactor and profile interactor, in that order,
 * and passes them to the four-argument constructor. It then resolves the analytics interactor and
 * hands it to the instance through HeraBaseViewModel_MembersInjector. Providers are queried again
 * on every get, so each call returns a new view model.
 */
package it.eldato.app.presentation.supplies.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyDetailViewModel_Factory implements Factory<SupplyDetailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  /**
   * This provider is not a constructor dependency; its value is set on the instance only after
   * construction.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * The constructor is private, so instances come only from create, which takes the providers in
   * the same order.
   */
  private SupplyDetailViewModel_Factory(Provider<Application> applicationProvider,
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
  public SupplyDetailViewModel get() {
    // Java evaluates the arguments left to right. A provider that throws stops the call before the
    // view model exists and before the analytics provider runs.
    SupplyDetailViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get(), profileInteractorProvider.get());
    // The view model's constructor cannot rely on the analytics interactor, because it is supplied
    // only here, after construction.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyDetailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyDetailViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * A plain constructor call with no analytics injection. A view model built only this way has no
   * analytics interactor.
   */
  public static SupplyDetailViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor,
      ProfileInteractor profileInteractor) {
    return new SupplyDetailViewModel(application, savedStateHandle, supplyInteractor, profileInteractor);
  }
}
