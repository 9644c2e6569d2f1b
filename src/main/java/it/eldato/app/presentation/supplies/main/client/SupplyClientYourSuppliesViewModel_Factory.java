/*
 * Builds SupplyClientYourSuppliesViewModel for Dagger in two steps. First, newInstance passes the
 * application, profile interactor and supply interactor to the constructor. Afterwards the
 * analytics interactor is injected through the base view model's member injector. The four
 * providers are fixed by create and read again on each get.
 */
package it.eldato.app.presentation.supplies.main.client;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyClientYourSuppliesViewModel_Factory implements Factory<SupplyClientYourSuppliesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyClientYourSuppliesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyClientYourSuppliesViewModel get() {
    // Every get asks each provider once and returns a new view model, because this factory holds
    // no instance between calls.
    SupplyClientYourSuppliesViewModel instance = newInstance(applicationProvider.get(), profileInteractorProvider.get(), supplyInteractorProvider.get());
    // The analytics interactor is set only after construction, so the constructor itself cannot
    // use it.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyClientYourSuppliesViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyClientYourSuppliesViewModel_Factory(applicationProvider, profileInteractorProvider, supplyInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Creates the view model directly from given values. Unlike get, it does not set the analytics
   * interactor, so a caller using it must inject that separately.
   */
  public static SupplyClientYourSuppliesViewModel newInstance(Application application,
      ProfileInteractor profileInteractor, SupplyInteractor supplyInteractor) {
    return new SupplyClientYourSuppliesViewModel(application, profileInteractor, supplyInteractor);
  }
}
