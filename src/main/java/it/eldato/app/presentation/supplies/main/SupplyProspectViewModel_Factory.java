/*
 * Builds SupplyProspectViewModel instances for the injection graph. get() takes an Application
 * from its provider and builds the view model through newInstance. It then sets the
 * AnalyticsInteractor through the base-view-model injector before returning it. The constructor is
 * private, so instances of this factory come only from create().
 */
package it.eldato.app.presentation.supplies.main;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyProspectViewModel_Factory implements Factory<SupplyProspectViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyProspectViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyProspectViewModel get() {
    // Construction must come before the analytics setter, which needs an existing instance. Each
    // get() queries both providers afresh, so the providers decide whether values are shared
    // between view models.
    SupplyProspectViewModel instance = newInstance(applicationProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyProspectViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyProspectViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  public static SupplyProspectViewModel newInstance(Application application) {
    return new SupplyProspectViewModel(application);
  }
}
