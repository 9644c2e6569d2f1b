/*
 * Builds GGEmptyProgrammedDiscountsViewModel instances for the Dagger graph in two steps. The
 * constructor receives the Application and the SavedStateHandle. The AnalyticsInteractor is then
 * set on the new instance through HeraBaseViewModel_MembersInjector. The three providers are fixed
 * when the factory is created but queried on every get call, so each call builds a new view model.
 */
package it.eldato.app.presentation.offerh2g.gg.programmedDiscounts;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class GGEmptyProgrammedDiscountsViewModel_Factory implements Factory<GGEmptyProgrammedDiscountsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private GGEmptyProgrammedDiscountsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public GGEmptyProgrammedDiscountsViewModel get() {
    // Construction has to come first because the analytics setter needs a live instance. A view
    // model built through newInstance alone has no analytics interactor set.
    GGEmptyProgrammedDiscountsViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * This is the only way to obtain a factory, since the constructor is private.
   */
  public static GGEmptyProgrammedDiscountsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new GGEmptyProgrammedDiscountsViewModel_Factory(applicationProvider, savedStateHandleProvider, analyticsInteractorProvider);
  }

  public static GGEmptyProgrammedDiscountsViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle) {
    return new GGEmptyProgrammedDiscountsViewModel(application, savedStateHandle);
  }
}
