/*
 * Builds a ConsumptionDiarySubscribeViewModel for Dagger from five providers. Four values go into
 * its constructor, and the AnalyticsInteractor is set afterwards through
 * HeraBaseViewModel_MembersInjector. create wraps the providers once, and each get call reads
 * every provider and returns a new, fully injected instance. newInstance does only the constructor
 * step, so code that calls it directly gets an instance with no analytics setter applied.
 */
package it.eldato.app.presentation.supplies.consumptionDiary;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.ddc.ConsumptionDiaryInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

/**
 * Holds its providers in the same order as the constructor parameters, with analytics last because
 * it is not a constructor argument.
 */
public final class ConsumptionDiarySubscribeViewModel_Factory implements Factory<ConsumptionDiarySubscribeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<ConsumptionDiaryInteractor> consumptionDiaryInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsumptionDiarySubscribeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ConsumptionDiaryInteractor> consumptionDiaryInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.consumptionDiaryInteractorProvider = consumptionDiaryInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ConsumptionDiarySubscribeViewModel get() {
    // Providers are read in constructor-argument order. Whether each get returns a shared object
    // or a new one depends on how that dependency is scoped in the component.
    ConsumptionDiarySubscribeViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), supplyInteractorProvider.get(), consumptionDiaryInteractorProvider.get());
    // Setter injection runs only after construction, so the analytics interactor is not yet set
    // while the view model's constructor runs.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Static entry point for the component. The constructor is private, so this is the only way to
   * make a factory.
   */
  public static ConsumptionDiarySubscribeViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ConsumptionDiaryInteractor> consumptionDiaryInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionDiarySubscribeViewModel_Factory(applicationProvider, savedStateHandleProvider, supplyInteractorProvider, consumptionDiaryInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Takes the four constructor dependencies as plain values, with no providers and no analytics
   * injection.
   */
  public static ConsumptionDiarySubscribeViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupplyInteractor supplyInteractor,
      ConsumptionDiaryInteractor consumptionDiaryInteractor) {
    return new ConsumptionDiarySubscribeViewModel(application, savedStateHandle, supplyInteractor, consumptionDiaryInteractor);
  }
}
