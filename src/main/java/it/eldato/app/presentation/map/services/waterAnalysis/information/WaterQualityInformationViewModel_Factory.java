/*
 * Builds WaterQualityInformationViewModel instances for Dagger. get pulls an Application and a
 * SavedStateHandle from their providers and passes them to the constructor through newInstance. It
 * then sets the AnalyticsInteractor through the shared HeraBaseViewModel setter injector.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.information;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WaterQualityInformationViewModel_Factory implements Factory<WaterQualityInformationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WaterQualityInformationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  /**
   * Construction happens before the analytics setter runs, so code inside the ViewModel
   * constructor cannot rely on the AnalyticsInteractor being set. Each call asks every provider
   * once.
   */
  @Override
  public WaterQualityInformationViewModel get() {
    WaterQualityInformationViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this static method is the only way to get a factory. It only
   * stores the three providers and resolves none of them.
   */
  public static WaterQualityInformationViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WaterQualityInformationViewModel_Factory(applicationProvider, savedStateHandleProvider, analyticsInteractorProvider);
  }

  /**
   * Bypasses providers and member injection, so this method does not set an AnalyticsInteractor on
   * the result.
   */
  public static WaterQualityInformationViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle) {
    return new WaterQualityInformationViewModel(application, savedStateHandle);
  }
}
