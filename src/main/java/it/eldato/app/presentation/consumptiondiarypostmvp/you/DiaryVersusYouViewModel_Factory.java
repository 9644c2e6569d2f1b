/*
 * Builds DiaryVersusYouViewModel instances for Dagger. The factory holds one provider per
 * dependency. Each get() call asks the providers for values, builds the view model through
 * newInstance with five of them, and then sets the analytics interactor on the new instance
 * through the base view model's members injector. The analytics interactor is the one dependency
 * not passed to the constructor, so it is not yet set while the constructor runs.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp.you;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.ddc.ConsumptionDiaryInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class DiaryVersusYouViewModel_Factory implements Factory<DiaryVersusYouViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConsumptionDiaryInteractor> interactorProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private DiaryVersusYouViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConsumptionDiaryInteractor> interactorProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.interactorProvider = interactorProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public DiaryVersusYouViewModel get() {
    // Constructor arguments are read in the constructor's parameter order. The analytics provider
    // is left out here because its value is set by a method once the object exists.
    DiaryVersusYouViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), interactorProvider.get(), supplyInteractorProvider.get(), profileInteractorProvider.get());
    // This must run after construction and before the instance is returned, so every view model
    // that get() hands out already has its analytics interactor set.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * This static entry point stands in for the private constructor. It only stores the six
   * providers and calls none of them, so no dependency is resolved until get() runs.
   */
  public static DiaryVersusYouViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConsumptionDiaryInteractor> interactorProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new DiaryVersusYouViewModel_Factory(applicationProvider, savedStateHandleProvider, interactorProvider, supplyInteractorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without setting the analytics
   * interactor. A caller that uses this directly must inject that member itself.
   */
  public static DiaryVersusYouViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ConsumptionDiaryInteractor interactor,
      SupplyInteractor supplyInteractor, ProfileInteractor profileInteractor) {
    return new DiaryVersusYouViewModel(application, savedStateHandle, interactor, supplyInteractor, profileInteractor);
  }
}
