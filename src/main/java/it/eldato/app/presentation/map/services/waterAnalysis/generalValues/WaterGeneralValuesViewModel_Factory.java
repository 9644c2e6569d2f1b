/*
 * Builds a WaterGeneralValuesViewModel for Dagger. create stores three providers, and each get
 * call constructs the view model from the Application and a SavedStateHandle, then sets its
 * AnalyticsInteractor through the base view model's setter injector. Constructor arguments come
 * first and setter injection second, because the setter acts on the instance the constructor
 * returned.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.generalValues;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WaterGeneralValuesViewModel_Factory implements Factory<WaterGeneralValuesViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the SavedStateHandle passed to the constructor, and Hilt gives each view model its
   * own handle.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WaterGeneralValuesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public WaterGeneralValuesViewModel get() {
    // A new view model is built on every get, and nothing is cached here, so two calls yield two
    // separate instances.
    WaterGeneralValuesViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static WaterGeneralValuesViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WaterGeneralValuesViewModel_Factory(applicationProvider, savedStateHandleProvider, analyticsInteractorProvider);
  }

  /**
   * This only constructs the view model, so analytics stays unset until it is injected separately.
   */
  public static WaterGeneralValuesViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle) {
    return new WaterGeneralValuesViewModel(application, savedStateHandle);
  }
}
