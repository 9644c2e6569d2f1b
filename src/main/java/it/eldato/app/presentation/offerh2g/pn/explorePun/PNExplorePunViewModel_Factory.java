/*
 * Builds PNExplorePunViewModel instances for dependency injection. It keeps one Provider per
 * dependency, and each get() call pulls a value from every provider, constructs the view model
 * through newInstance, and then sets the analytics interactor on it. The setter step must come
 * after construction because it needs an existing instance. Instances of the factory come only
 * from create, since the constructor is private.
 */
package it.eldato.app.presentation.offerh2g.pn.explorePun;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.consumption.ConsumptionInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class PNExplorePunViewModel_Factory implements Factory<PNExplorePunViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConsumptionInteractor> consumptionInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private PNExplorePunViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConsumptionInteractor> consumptionInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.consumptionInteractorProvider = consumptionInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public PNExplorePunViewModel get() {
    // Application, SavedStateHandle and ConsumptionInteractor are constructor arguments. Whether a
    // provider returns a new or a shared object depends on how it is bound, not on this class.
    PNExplorePunViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), consumptionInteractorProvider.get());
    // The analytics interactor is not a constructor argument. It is set after construction, so it
    // is still unset while the PNExplorePunViewModel constructor runs.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static PNExplorePunViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConsumptionInteractor> consumptionInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new PNExplorePunViewModel_Factory(applicationProvider, savedStateHandleProvider, consumptionInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the view model from the constructor dependencies only and skips the analytics setter. A
   * caller that uses this method directly must set the analytics interactor itself.
   */
  public static PNExplorePunViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ConsumptionInteractor consumptionInteractor) {
    return new PNExplorePunViewModel(application, savedStateHandle, consumptionInteractor);
  }
}
