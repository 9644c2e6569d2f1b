/*
 * Builds AccessViewModel instances. get() constructs the view model from the Application alone
 * through newInstance, then sets its AnalyticsInteractor via HeraBaseViewModel_MembersInjector.
 * create() stores both providers, and each get() queries them again.
 */
package it.eldato.app.presentation.authentication.access;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AccessViewModel_Factory implements Factory<AccessViewModel> {
  private final Provider<Application> applicationProvider;

  // This provider is not a constructor argument; its value is used only after construction,
  // through the base class setter.
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AccessViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public AccessViewModel get() {
    AccessViewModel instance = newInstance(applicationProvider.get());
    // This runs after construction, so the constructor cannot rely on the analytics interactor
    // already being set.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static AccessViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AccessViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  // Needs only the Application. The analytics setter is not called here.
  public static AccessViewModel newInstance(Application application) {
    return new AccessViewModel(application);
  }
}
