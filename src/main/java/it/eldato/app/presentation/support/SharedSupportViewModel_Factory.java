/*
 * Builds SharedSupportViewModel instances. Each get call constructs one from the application alone
 * through newInstance, then sets the analytics interactor on it through
 * HeraBaseViewModel_MembersInjector.
 */
package it.eldato.app.presentation.support;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SharedSupportViewModel_Factory implements Factory<SharedSupportViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private; create is the only way in, and the providers stay uncalled until get.
   */
  private SharedSupportViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SharedSupportViewModel get() {
    SharedSupportViewModel instance = newInstance(applicationProvider.get());
    // Happens after construction, so the constructor cannot see this value.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SharedSupportViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SharedSupportViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  /**
   * Takes only the application; the analytics interactor is set separately, as
   * SharedSupportViewModel_MembersInjector does.
   */
  public static SharedSupportViewModel newInstance(Application application) {
    return new SharedSupportViewModel(application);
  }
}
