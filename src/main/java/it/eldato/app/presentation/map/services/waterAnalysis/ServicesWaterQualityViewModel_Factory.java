/*
 * Builds ServicesWaterQualityViewModel instances for Dagger from four providers captured when the
 * factory is created. Each get call reads all four providers. Three of the values go to the
 * constructor through newInstance. The fourth, the analytics interactor, is set on the finished
 * instance through HeraBaseViewModel_MembersInjector. The constructor is private, so create is the
 * way to build the factory. Calling newInstance alone needs only the three constructor arguments
 * and leaves the analytics interactor unset.
 */
package it.eldato.app.presentation.map.services.waterAnalysis;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.service.WaterQualityInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ServicesWaterQualityViewModel_Factory implements Factory<ServicesWaterQualityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<WaterQualityInteractor> waterQualityInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ServicesWaterQualityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WaterQualityInteractor> waterQualityInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.waterQualityInteractorProvider = waterQualityInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ServicesWaterQualityViewModel get() {
    // Every call asks each provider again, so whether objects are shared between view models
    // depends on how the providers are bound, not on this factory.
    ServicesWaterQualityViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), waterQualityInteractorProvider.get());
    // The setter runs only after the constructor returns, so the analytics interactor is not
    // available while the constructor runs.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ServicesWaterQualityViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WaterQualityInteractor> waterQualityInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ServicesWaterQualityViewModel_Factory(applicationProvider, savedStateHandleProvider, waterQualityInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Takes no analytics interactor, which is why get must follow it with the member injection step.
   */
  public static ServicesWaterQualityViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, WaterQualityInteractor waterQualityInteractor) {
    return new ServicesWaterQualityViewModel(application, savedStateHandle, waterQualityInteractor);
  }
}
