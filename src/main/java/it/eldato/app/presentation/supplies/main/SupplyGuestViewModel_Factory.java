/*
 * Builds SupplyGuestViewModel instances for the injection graph. get() takes an Application from
 * its provider and builds the view model through newInstance. It then sets the AnalyticsInteractor
 * through the base-view-model injector before returning the instance. The constructor is private,
 * so instances of this factory come only from create().
 */
package it.eldato.app.presentation.supplies.main;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyGuestViewModel_Factory implements Factory<SupplyGuestViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyGuestViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyGuestViewModel get() {
    // Construction must come before the analytics setter, which needs an existing instance. Each
    // get() asks both providers again, so the providers decide whether values are shared across
    // view models.
    SupplyGuestViewModel instance = newInstance(applicationProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyGuestViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyGuestViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  public static SupplyGuestViewModel newInstance(Application application) {
    return new SupplyGuestViewModel(application);
  }
}
