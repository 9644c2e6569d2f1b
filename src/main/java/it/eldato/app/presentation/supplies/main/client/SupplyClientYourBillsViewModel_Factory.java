/*
 * Builds SupplyClientYourBillsViewModel for Dagger in two steps. First, newInstance passes the
 * application, profile interactor and bills interactor to the constructor. Then the analytics
 * interactor is set through the base view model's member injector. The four providers are fixed by
 * create and are read afresh on every get.
 */
package it.eldato.app.presentation.supplies.main.client;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyClientYourBillsViewModel_Factory implements Factory<SupplyClientYourBillsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<BillsInteractor> billsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyClientYourBillsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.billsInteractorProvider = billsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyClientYourBillsViewModel get() {
    // Each get call asks every provider once and returns a new view model, since nothing is cached
    // in this factory.
    SupplyClientYourBillsViewModel instance = newInstance(applicationProvider.get(), profileInteractorProvider.get(), billsInteractorProvider.get());
    // The analytics interactor arrives only after the constructor returns, so code running inside
    // the constructor cannot rely on it.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyClientYourBillsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyClientYourBillsViewModel_Factory(applicationProvider, profileInteractorProvider, billsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the view model from ready values without providers. This path skips the analytics
   * injection that get performs.
   */
  public static SupplyClientYourBillsViewModel newInstance(Application application,
      ProfileInteractor profileInteractor, BillsInteractor billsInteractor) {
    return new SupplyClientYourBillsViewModel(application, profileInteractor, billsInteractor);
  }
}
