/*
 * Builds DiaryConsumptionComparisonViewModel instances from four providers that the factory keeps.
 * Its get method resolves an Application, a SavedStateHandle and a ConsumptionDiaryInteractor, and
 * it constructs the view model through newInstance. It then sets the AnalyticsInteractor through
 * the base view model's member injector. Because the constructor is private, create is the only
 * way to obtain a factory.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.ddc.ConsumptionDiaryInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class DiaryConsumptionComparisonViewModel_Factory implements Factory<DiaryConsumptionComparisonViewModel> {
  private final Provider<Application> appContextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConsumptionDiaryInteractor> interactorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private DiaryConsumptionComparisonViewModel_Factory(Provider<Application> appContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConsumptionDiaryInteractor> interactorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.appContextProvider = appContextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.interactorProvider = interactorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public DiaryConsumptionComparisonViewModel get() {
    // Each call constructs a fresh view model, and the three providers are read in
    // constructor-parameter order.
    DiaryConsumptionComparisonViewModel instance = newInstance(appContextProvider.get(), savedStateHandleProvider.get(), interactorProvider.get());
    // Injection happens after the constructor returns, so constructor code cannot rely on the
    // analytics interactor being set yet.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Only stores the providers without calling them; no dependency is resolved until get runs.
   */
  public static DiaryConsumptionComparisonViewModel_Factory create(
      Provider<Application> appContextProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConsumptionDiaryInteractor> interactorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new DiaryConsumptionComparisonViewModel_Factory(appContextProvider, savedStateHandleProvider, interactorProvider, analyticsInteractorProvider);
  }

  /**
   * Only constructs the view model and performs no member injection, so a caller that uses it
   * directly must set the analytics interactor separately.
   */
  public static DiaryConsumptionComparisonViewModel newInstance(Application appContext,
      SavedStateHandle savedStateHandle, ConsumptionDiaryInteractor interactor) {
    return new DiaryConsumptionComparisonViewModel(appContext, savedStateHandle, interactor);
  }
}
