/*
 * Builds WidgetLatestBillViewModel instances from four providers. The application, bills
 * interactor and profile interactor feed the constructor through newInstance. The analytics
 * interactor is then applied by the base-class injector, which means the constructor runs without
 * it. Every get() call returns a new view model and queries each provider afresh. A factory is
 * obtained only through create(), since the constructor is private.
 */
package it.eldato.app.presentation.home.client;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WidgetLatestBillViewModel_Factory implements Factory<WidgetLatestBillViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BillsInteractor> billsInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WidgetLatestBillViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.billsInteractorProvider = billsInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public WidgetLatestBillViewModel get() {
    // Dependencies are passed positionally, so this order has to match newInstance: application,
    // bills interactor, then profile interactor.
    WidgetLatestBillViewModel instance = newInstance(applicationProvider.get(), billsInteractorProvider.get(), profileInteractorProvider.get());
    // Must follow construction; WidgetLatestBillViewModel_MembersInjector performs the identical
    // step.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static WidgetLatestBillViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WidgetLatestBillViewModel_Factory(applicationProvider, billsInteractorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  public static WidgetLatestBillViewModel newInstance(Application application,
      BillsInteractor billsInteractor, ProfileInteractor profileInteractor) {
    return new WidgetLatestBillViewModel(application, billsInteractor, profileInteractor);
  }
}
