/*
 * Builds WidgetOtherServicesViewModel for Dagger. get() passes the Application to the constructor,
 * then sets the analytics interactor on the new object through HeraBaseViewModel_MembersInjector.
 * Each call reads both providers again.
 */
package it.eldato.app.presentation.home.guest;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WidgetOtherServicesViewModel_Factory implements Factory<WidgetOtherServicesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WidgetOtherServicesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public WidgetOtherServicesViewModel get() {
    // Only the Application is a constructor argument, so the analytics provider is not read here.
    WidgetOtherServicesViewModel instance = newInstance(applicationProvider.get());
    // The setter needs a constructed instance, which is why this step has to follow newInstance.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static WidgetOtherServicesViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WidgetOtherServicesViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  /**
   * Does a plain constructor call, leaving the analytics interactor to the separate step that
   * get() shows.
   */
  public static WidgetOtherServicesViewModel newInstance(Application application) {
    return new WidgetOtherServicesViewModel(application);
  }
}
