/*
 * Builds a ConsumptionDiaryViewModel for Dagger from four providers. Three values go into its
 * constructor, and the AnalyticsInteractor is set afterwards through
 * HeraBaseViewModel_MembersInjector. Each get call reads every provider and returns a new
 * instance. newInstance does only the constructor step, without the analytics setter.
 */
package it.eldato.app.presentation.supplies.consumptionDiary;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.ddc.ConsumptionDiaryInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ConsumptionDiaryViewModel_Factory implements Factory<ConsumptionDiaryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConsumptionDiaryInteractor> consumptionDiaryInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsumptionDiaryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConsumptionDiaryInteractor> consumptionDiaryInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.consumptionDiaryInteractorProvider = consumptionDiaryInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ConsumptionDiaryViewModel get() {
    // Providers are read in constructor-argument order. Whether each call returns a shared object
    // depends on how that dependency is scoped.
    ConsumptionDiaryViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), consumptionDiaryInteractorProvider.get());
    // Setter injection follows construction, so the analytics interactor is not yet set while the
    // constructor runs.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Only way to make a factory, because the constructor is private.
   */
  public static ConsumptionDiaryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConsumptionDiaryInteractor> consumptionDiaryInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionDiaryViewModel_Factory(applicationProvider, savedStateHandleProvider, consumptionDiaryInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Unlike the subscribe view model, this takes no SupplyInteractor.
   */
  public static ConsumptionDiaryViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ConsumptionDiaryInteractor consumptionDiaryInteractor) {
    return new ConsumptionDiaryViewModel(application, savedStateHandle, consumptionDiaryInteractor);
  }
}
