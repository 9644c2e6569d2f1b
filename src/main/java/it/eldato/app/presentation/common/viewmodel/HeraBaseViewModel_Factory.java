/*
 * Creates HeraBaseViewModel instances for the graph. newInstance builds one from the Application
 * alone, and get then sets the analytics interactor through injectSetAnalyticsInteractor in the
 * same package.
 */
package it.eldato.app.presentation.common.viewmodel;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;

public final class HeraBaseViewModel_Factory implements Factory<HeraBaseViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private HeraBaseViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public HeraBaseViewModel get() {
    HeraBaseViewModel instance = newInstance(applicationProvider.get());
    // Construction must come first because the setter needs a live instance; a view model built
    // with newInstance alone has had no setter call.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static HeraBaseViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    // The constructor is private, so this is the only way to obtain the factory.
    return new HeraBaseViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  public static HeraBaseViewModel newInstance(Application application) {
    return new HeraBaseViewModel(application);
  }
}
