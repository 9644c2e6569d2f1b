/*
 * Builds ConsumptionDiaryReportViewModel instances for dependency injection. The constructor
 * receives the Application, the SavedStateHandle and the consumption diary interactor, and the
 * analytics interactor is then set on the finished object through the base view model's member
 * injector. create() captures the four providers once, and every get() reads them again and
 * returns a new view model.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp.report;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.ddc.ConsumptionDiaryInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsumptionDiaryReportViewModel_Factory implements Factory<ConsumptionDiaryReportViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConsumptionDiaryInteractor> diaryInteractorProvider;

  // Not a constructor argument; it is used only for the setter call that get() makes after
  // construction.
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsumptionDiaryReportViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConsumptionDiaryInteractor> diaryInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.diaryInteractorProvider = diaryInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ConsumptionDiaryReportViewModel get() {
    // Argument order here must match newInstance: application, then saved state handle, then diary
    // interactor.
    ConsumptionDiaryReportViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), diaryInteractorProvider.get());
    // Needs the built instance, so it cannot run before newInstance. Removing it would mean this
    // factory never sets the analytics interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ConsumptionDiaryReportViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConsumptionDiaryInteractor> diaryInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionDiaryReportViewModel_Factory(applicationProvider, savedStateHandleProvider, diaryInteractorProvider, analyticsInteractorProvider);
  }

  // Single constructor call site, also usable by callers that already hold the three dependencies.
  public static ConsumptionDiaryReportViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ConsumptionDiaryInteractor diaryInteractor) {
    return new ConsumptionDiaryReportViewModel(application, savedStateHandle, diaryInteractor);
  }
}
