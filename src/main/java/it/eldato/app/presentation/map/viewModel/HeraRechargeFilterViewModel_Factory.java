/*
 * Builds HeraRechargeFilterViewModel, whose constructor takes only the Application. get constructs
 * it through newInstance and then sets the AnalyticsInteractor with the HeraBaseViewModel setter
 * injector.
 */
package it.eldato.app.presentation.map.viewModel;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class HeraRechargeFilterViewModel_Factory implements Factory<HeraRechargeFilterViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private HeraRechargeFilterViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  /**
   * The analytics provider is called after construction, so a failure there means the just-built
   * instance is never returned. The constructor itself cannot use analytics.
   */
  @Override
  public HeraRechargeFilterViewModel get() {
    HeraRechargeFilterViewModel instance = newInstance(applicationProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The only way to get a factory, since the constructor is private. Both providers are merely
   * stored.
   */
  public static HeraRechargeFilterViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new HeraRechargeFilterViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  public static HeraRechargeFilterViewModel newInstance(Application application) {
    return new HeraRechargeFilterViewModel(application);
  }
}
