/*
 * Creates AccountUsernameChangeViewModel instances. get() passes the Application and an
 * AccountInteractor to the constructor, then assigns the analytics interactor through the base
 * view model injector. create() stores the three providers, and each get() reads all three to
 * produce a new view model. newInstance() only constructs, for callers that supply their own
 * dependencies.
 */
package it.eldato.app.presentation.profile.account.usernameChange;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.account.AccountInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AccountUsernameChangeViewModel_Factory implements Factory<AccountUsernameChangeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AccountUsernameChangeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public AccountUsernameChangeViewModel get() {
    // Only two of the three providers feed the constructor; analytics is not a constructor
    // parameter and is set on the next line.
    AccountUsernameChangeViewModel instance = newInstance(applicationProvider.get(), accountInteractorProvider.get());
    // This step must follow construction because it mutates the instance just built; until it
    // runs, the analytics interactor is unset.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static AccountUsernameChangeViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AccountUsernameChangeViewModel_Factory(applicationProvider, accountInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds without member injection, so the returned view model has no analytics interactor unless
   * the caller sets one.
   */
  public static AccountUsernameChangeViewModel newInstance(Application application,
      AccountInteractor accountInteractor) {
    return new AccountUsernameChangeViewModel(application, accountInteractor);
  }
}
