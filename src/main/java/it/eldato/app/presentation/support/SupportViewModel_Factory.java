/*
 * Builds SupportViewModel instances. create captures four providers. Each get call draws the
 * application, account interactor and support utils interactor, constructs the view model through
 * newInstance, then sets the analytics interactor on it through HeraBaseViewModel_MembersInjector,
 * so that dependency arrives only after construction.
 */
package it.eldato.app.presentation.support;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.account.AccountInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.support.utils.SupportUtilsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<SupportUtilsInteractor> supportUtilsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so only create builds the factory; no provider is called until get.
   */
  private SupportViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.supportUtilsInteractorProvider = supportUtilsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupportViewModel get() {
    // A new view model per call, since newInstance always uses new; the arguments follow the
    // constructor's order.
    SupportViewModel instance = newInstance(applicationProvider.get(), accountInteractorProvider.get(), supportUtilsInteractorProvider.get());
    // Needs the finished instance, so the constructor runs before this value is set.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupportViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<SupportUtilsInteractor> supportUtilsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupportViewModel_Factory(applicationProvider, accountInteractorProvider, supportUtilsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Leaves the analytics interactor unset; it is set separately afterwards, as
   * SupportViewModel_MembersInjector does.
   */
  public static SupportViewModel newInstance(Application application,
      AccountInteractor accountInteractor, SupportUtilsInteractor supportUtilsInteractor) {
    return new SupportViewModel(application, accountInteractor, supportUtilsInteractor);
  }
}
