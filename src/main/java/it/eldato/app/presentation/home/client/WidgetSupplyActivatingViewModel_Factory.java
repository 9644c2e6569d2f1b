/*
 * Builds WidgetSupplyActivatingViewModel instances for Dagger. get() takes an Application, a
 * SupplyInteractor and a ProfileInteractor from the stored providers, constructs the view model
 * through newInstance in that order, then sets the analytics interactor through the base view
 * model's members injector before returning it. create() captures the four providers, while
 * newInstance() only constructs.
 */
package it.eldato.app.presentation.home.client;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WidgetSupplyActivatingViewModel_Factory implements Factory<WidgetSupplyActivatingViewModel> {
  /**
   * Providers are kept instead of values, so every get() resolves fresh dependencies at call time
   * according to each provider's own scoping.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WidgetSupplyActivatingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public WidgetSupplyActivatingViewModel get() {
    // The arguments follow the constructor order: application, supply interactor, profile.
    // Analytics is injected only after construction, so it is unset while the constructor runs.
    WidgetSupplyActivatingViewModel instance = newInstance(applicationProvider.get(), supplyInteractorProvider.get(), profileInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static WidgetSupplyActivatingViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WidgetSupplyActivatingViewModel_Factory(applicationProvider, supplyInteractorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Constructs the view model from its three constructor dependencies only and leaves the
   * analytics interactor unset, unlike get().
   */
  public static WidgetSupplyActivatingViewModel newInstance(Application application,
      SupplyInteractor supplyInteractor, ProfileInteractor profileInteractor) {
    return new WidgetSupplyActivatingViewModel(application, supplyInteractor, profileInteractor);
  }
}
