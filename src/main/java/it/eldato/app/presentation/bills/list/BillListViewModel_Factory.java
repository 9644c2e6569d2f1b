/*
 * Builds a BillListViewModel from four providers. The application, bills interactor and profile
 * interactor go to the constructor through newInstance, and the analytics interactor is then set
 * on the built instance through the base view model's injector. Each get() call asks every
 * provider again and returns a new view model. The private constructor leaves create() as the only
 * way to get a factory.
 */
package it.eldato.app.presentation.bills.list;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillListViewModel_Factory implements Factory<BillListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BillsInteractor> billsInteractorProvider;

  /**
   * Unlike the filters view model's factory, this one also carries a profile interactor, which
   * goes to the constructor.
   */
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.billsInteractorProvider = billsInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BillListViewModel get() {
    // Arguments follow the constructor's order: application, bills interactor, profile interactor.
    // Swapping the two interactors would not compile, because their types differ.
    BillListViewModel instance = newInstance(applicationProvider.get(), billsInteractorProvider.get(), profileInteractorProvider.get());
    // Must run after newInstance because it acts on the built object. Without it, the view model's
    // analytics interactor stays unset.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static BillListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillListViewModel_Factory(applicationProvider, billsInteractorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  public static BillListViewModel newInstance(Application application,
      BillsInteractor billsInteractor, ProfileInteractor profileInteractor) {
    return new BillListViewModel(application, billsInteractor, profileInteractor);
  }
}
