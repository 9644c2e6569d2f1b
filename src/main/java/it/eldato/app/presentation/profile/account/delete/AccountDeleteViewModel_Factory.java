/*
 * Builds AccountDeleteViewModel instances for the dependency graph. get pulls an Application and
 * an AccountInteractor from the stored providers and passes them to the constructor through
 * newInstance. It then sets the AnalyticsInteractor through the shared base view model member
 * injector. Because construction comes first, the analytics interactor is not yet available inside
 * the view model's constructor.
 */
package it.eldato.app.presentation.profile.account.delete;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.account.AccountInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AccountDeleteViewModel_Factory implements Factory<AccountDeleteViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so instances come only from create; the three providers are stored as given and are
   * asked for values only when get runs.
   */
  private AccountDeleteViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public AccountDeleteViewModel get() {
    // Each get call queries every provider again, so whether the view model receives fresh or
    // shared dependencies depends on how those providers are scoped.
    AccountDeleteViewModel instance = newInstance(applicationProvider.get(), accountInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static AccountDeleteViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AccountDeleteViewModel_Factory(applicationProvider, accountInteractorProvider, analyticsInteractorProvider);
  }

  public static AccountDeleteViewModel newInstance(Application application,
      AccountInteractor accountInteractor) {
    return new AccountDeleteViewModel(application, accountInteractor);
  }
}
