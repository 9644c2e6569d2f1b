/*
 * Builds SupplyHeaderViewModel objects for Dagger. get() pulls four constructor dependencies
 * (application, saved state, supply interactor and profile interactor) from their providers and
 * passes them in that order through newInstance. It then sets the analytics interactor through
 * HeraBaseViewModel_MembersInjector. Each get() queries all five providers again and constructs a
 * new view model.
 */
package it.eldato.app.presentation.common.viewmodel.supply.header;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyHeaderViewModel_Factory implements Factory<SupplyHeaderViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  /**
   * Used only after construction, in the setter step, never as a constructor argument.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private; create() is the only route to a factory, and it takes the five providers in this same
   * order.
   */
  private SupplyHeaderViewModel_Factory(Provider<Application> applicationProvider,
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
  public SupplyHeaderViewModel get() {
    // The argument order must match SupplyHeaderViewModel's constructor: application, saved state,
    // supply interactor, profile interactor.
    SupplyHeaderViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get(), profileInteractorProvider.get());
    // The constructor runs before this line, so it cannot use the analytics interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyHeaderViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyHeaderViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the object from values, not providers, and leaves the analytics interactor unset.
   */
  public static SupplyHeaderViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor,
      ProfileInteractor profileInteractor) {
    return new SupplyHeaderViewModel(application, savedStateHandle, supplyInteractor, profileInteractor);
  }
}
