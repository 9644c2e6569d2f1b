/*
 * Builds ServiceListViewModel instances for Dagger. get() obtains the Application and the recharge
 * interactor, constructs the view model through newInstance, then sets the analytics interactor on
 * it before returning. The recharge interactor is held in a field named rechargeServiceProvider
 * but is passed as the constructor's HeraRechargeInteractor argument.
 */
package it.eldato.app.presentation.map.viewModel;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.service.postmvp.HeraRechargeInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ServiceListViewModel_Factory implements Factory<ServiceListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<HeraRechargeInteractor> rechargeServiceProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ServiceListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<HeraRechargeInteractor> rechargeServiceProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.rechargeServiceProvider = rechargeServiceProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ServiceListViewModel get() {
    // Both constructor dependencies are fetched on every get(), and each call builds a new view
    // model from whatever the bindings yield.
    ServiceListViewModel instance = newInstance(applicationProvider.get(), rechargeServiceProvider.get());
    // Setter-style injection happens after the constructor returns, so this call has not yet run
    // while the constructor executes.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ServiceListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<HeraRechargeInteractor> rechargeServiceProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ServiceListViewModel_Factory(applicationProvider, rechargeServiceProvider, analyticsInteractorProvider);
  }

  public static ServiceListViewModel newInstance(Application application,
      HeraRechargeInteractor heraRechargeInteractor) {
    return new ServiceListViewModel(application, heraRechargeInteractor);
  }
}
