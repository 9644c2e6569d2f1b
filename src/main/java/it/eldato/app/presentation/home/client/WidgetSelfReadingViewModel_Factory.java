/*
 * Builds WidgetSelfReadingViewModel instances for Dagger. get() takes an Application, a
 * SupplyMetersInteractor and a ProfileInteractor from the stored providers, passes them in the
 * constructor's order through newInstance, then sets the analytics interactor through the base
 * view model's members injector. create() captures the providers, while newInstance() constructs
 * without the analytics step.
 */
package it.eldato.app.presentation.home.client;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.supplies.SupplyMetersInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WidgetSelfReadingViewModel_Factory implements Factory<WidgetSelfReadingViewModel> {
  /**
   * Dependencies stay behind providers so that each get() resolves them at call time, and any
   * sharing of instances is up to the providers themselves.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SupplyMetersInteractor> supplyMetersInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WidgetSelfReadingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SupplyMetersInteractor> supplyMetersInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.supplyMetersInteractorProvider = supplyMetersInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public WidgetSelfReadingViewModel get() {
    // The argument order is application, supply meters, profile, matching the view model's
    // constructor. Analytics is injected afterwards, so it is not yet set while the constructor
    // runs.
    WidgetSelfReadingViewModel instance = newInstance(applicationProvider.get(), supplyMetersInteractorProvider.get(), profileInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static WidgetSelfReadingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SupplyMetersInteractor> supplyMetersInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WidgetSelfReadingViewModel_Factory(applicationProvider, supplyMetersInteractorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Constructs the view model from its three constructor dependencies only and leaves the
   * analytics interactor unset, unlike get().
   */
  public static WidgetSelfReadingViewModel newInstance(Application application,
      SupplyMetersInteractor supplyMetersInteractor, ProfileInteractor profileInteractor) {
    return new WidgetSelfReadingViewModel(application, supplyMetersInteractor, profileInteractor);
  }
}
