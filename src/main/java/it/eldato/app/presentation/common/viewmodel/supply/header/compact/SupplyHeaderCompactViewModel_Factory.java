/*
 * Builds SupplyHeaderCompactViewModel instances for dependency injection. The factory keeps one
 * provider per dependency. get() reads four of them, passes the values through newInstance to the
 * view model constructor, and then hands the analytics interactor to a setter injector. A factory
 * can only be obtained through create(), because the constructor is private.
 */
package it.eldato.app.presentation.common.viewmodel.supply.header.compact;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyHeaderCompactViewModel_Factory implements Factory<SupplyHeaderCompactViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  /**
   * Kept apart from the other four providers because its value reaches the view model through a
   * setter, not through the constructor.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyHeaderCompactViewModel_Factory(Provider<Application> applicationProvider,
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
  public SupplyHeaderCompactViewModel get() {
    // Every call constructs a new view model. The providers are read in the same order as
    // newInstance's parameters, so a dependency added to the constructor has to be read here in
    // the matching position.
    SupplyHeaderCompactViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get(), profileInteractorProvider.get());
    // This runs after the constructor returns, so the analytics interactor is not yet set while
    // the constructor body executes.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Only stores the providers and reads none of them, so no dependency is resolved until get() is
   * called.
   */
  public static SupplyHeaderCompactViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyHeaderCompactViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the view model from plain values with no provider lookups and no setter injection,
   * which leaves the analytics interactor unset.
   */
  public static SupplyHeaderCompactViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor,
      ProfileInteractor profileInteractor) {
    return new SupplyHeaderCompactViewModel(application, savedStateHandle, supplyInteractor, profileInteractor);
  }
}
