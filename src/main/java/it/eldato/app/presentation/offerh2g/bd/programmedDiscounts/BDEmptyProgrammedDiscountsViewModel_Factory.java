/*
 * Builds BDEmptyProgrammedDiscountsViewModel objects for dependency injection. get passes an
 * Application and a SavedStateHandle from their providers to the constructor through newInstance.
 * It then sets the AnalyticsInteractor through the base view model's injector, and each call
 * yields a new view model.
 */
package it.eldato.app.presentation.offerh2g.bd.programmedDiscounts;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BDEmptyProgrammedDiscountsViewModel_Factory implements Factory<BDEmptyProgrammedDiscountsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BDEmptyProgrammedDiscountsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BDEmptyProgrammedDiscountsViewModel get() {
    // Only these two dependencies go to the constructor; no OfferInteractor is involved.
    BDEmptyProgrammedDiscountsViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get());
    // Analytics arrives after construction, so the constructor cannot rely on it.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * This is the only way to build the factory, since the constructor is private. Providers are
   * stored, not called, until get runs.
   */
  public static BDEmptyProgrammedDiscountsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BDEmptyProgrammedDiscountsViewModel_Factory(applicationProvider, savedStateHandleProvider, analyticsInteractorProvider);
  }

  /**
   * This skips the analytics step, so direct callers must set it themselves if they need it.
   */
  public static BDEmptyProgrammedDiscountsViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle) {
    return new BDEmptyProgrammedDiscountsViewModel(application, savedStateHandle);
  }
}
