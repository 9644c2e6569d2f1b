/*
 * Creates AccountViewModel objects. get reads an Application and an AccountInteractor from its
 * providers and hands them to the constructor via newInstance. Only then does it set the
 * AnalyticsInteractor through the base view model's member injector. Because of that order, code
 * running in the AccountViewModel constructor cannot rely on the analytics interactor.
 */
package it.eldato.app.presentation.profile.account.main;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.account.AccountInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AccountViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public AccountViewModel get() {
    AccountViewModel instance = newInstance(applicationProvider.get(), accountInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static AccountViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AccountViewModel_Factory(applicationProvider, accountInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Static entry point that only calls the constructor and does no member injection. A caller that
   * uses it directly must set the analytics interactor itself, for example through
   * AccountViewModel_MembersInjector.
   */
  public static AccountViewModel newInstance(Application application,
      AccountInteractor accountInteractor) {
    return new AccountViewModel(application, accountInteractor);
  }
}
