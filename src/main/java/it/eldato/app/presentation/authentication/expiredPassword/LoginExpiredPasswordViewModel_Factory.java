/*
 * Builds LoginExpiredPasswordViewModel objects for dependency injection. The application and the
 * account interactor go into the constructor, and the analytics interactor is set afterwards
 * through HeraBaseViewModel_MembersInjector. create() wraps the three providers once, and each
 * get() call reads them and returns a new view model.
 */
package it.eldato.app.presentation.authentication.expiredPassword;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.account.AccountInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class LoginExpiredPasswordViewModel_Factory implements Factory<LoginExpiredPasswordViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private LoginExpiredPasswordViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public LoginExpiredPasswordViewModel get() {
    // Construction comes first because members injection needs an existing object to work on; each
    // provider is read once per get() call.
    LoginExpiredPasswordViewModel instance = newInstance(applicationProvider.get(), accountInteractorProvider.get());
    // The analytics interactor is not a constructor argument, so this step is what sets it on the
    // view model before it is handed out.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static LoginExpiredPasswordViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new LoginExpiredPasswordViewModel_Factory(applicationProvider, accountInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * This is a bare constructor call with no members injection, so a caller that uses it directly
   * must set the analytics interactor itself.
   */
  public static LoginExpiredPasswordViewModel newInstance(Application application,
      AccountInteractor accountInteractor) {
    return new LoginExpiredPasswordViewModel(application, accountInteractor);
  }
}
