/*
 * Builds Hera2GConsumptionHeaderViewModel instances for Dagger. The constructor keeps one Provider
 * per dependency. Each get() call asks those providers for values and creates the view model
 * through newInstance, passing four constructor arguments. It then sets the analytics interactor
 * through the base view model's member injector before returning the instance. That setter needs
 * an existing object, so construction must come first.
 */
package it.eldato.app.presentation.common.viewmodel.supply.header;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.supplies.SuppliesInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class Hera2GConsumptionHeaderViewModel_Factory implements Factory<Hera2GConsumptionHeaderViewModel> {
  /**
   * Supplies the Application that is passed first to the view model constructor.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SuppliesInteractor> suppliesInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  /**
   * Unlike the other four providers, this one is not a constructor argument; its value is set
   * after construction through a setter on the base view model.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public Hera2GConsumptionHeaderViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SuppliesInteractor> suppliesInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.suppliesInteractorProvider = suppliesInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public Hera2GConsumptionHeaderViewModel get() {
    // Every call requests a value from each provider, so whether dependencies are shared or
    // recreated depends on how the providers are scoped, not on this factory.
    Hera2GConsumptionHeaderViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), suppliesInteractorProvider.get(), profileInteractorProvider.get());
    // Member injection follows construction, so the analytics interactor is not yet set while the
    // view model constructor runs.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static Hera2GConsumptionHeaderViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SuppliesInteractor> suppliesInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new Hera2GConsumptionHeaderViewModel_Factory(applicationProvider, savedStateHandleProvider, suppliesInteractorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the view model from its constructor dependencies only and does not call the analytics
   * setter.
   */
  public static Hera2GConsumptionHeaderViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SuppliesInteractor suppliesInteractor,
      ProfileInteractor profileInteractor) {
    return new Hera2GConsumptionHeaderViewModel(application, savedStateHandle, suppliesInteractor, profileInteractor);
  }
}
