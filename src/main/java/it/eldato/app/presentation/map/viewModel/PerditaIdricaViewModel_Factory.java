/*
 * Builds PerditaIdricaViewModel instances for Dagger. get() reads an Application, constructs the
 * view model via the static newInstance, then attaches the analytics interactor through the base
 * view model injector. Instances come only through create(), because the constructor is private.
 * newInstance on its own skips the analytics step.
 */
package it.eldato.app.presentation.map.viewModel;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class PerditaIdricaViewModel_Factory implements Factory<PerditaIdricaViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private PerditaIdricaViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public PerditaIdricaViewModel get() {
    // The constructor receives only the Application. Injecting the analytics interactor is a
    // separate step that must follow construction, because it needs the instance.
    PerditaIdricaViewModel instance = newInstance(applicationProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static PerditaIdricaViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new PerditaIdricaViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  public static PerditaIdricaViewModel newInstance(Application application) {
    return new PerditaIdricaViewModel(application);
  }
}
