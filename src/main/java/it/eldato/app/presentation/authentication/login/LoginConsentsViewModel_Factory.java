/*
 * Builds LoginConsentsViewModel objects for dependency injection. The application and the account
 * interactor are passed to the constructor, and the analytics interactor is injected afterwards
 * through HeraBaseViewModel_MembersInjector. Every get() call reads the stored providers and
 * returns a new view model.
 */
package it.eldato.app.presentation.authentication.login;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.account.AccountInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class LoginConsentsViewModel_Factory implements Factory<LoginConsentsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private LoginConsentsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public LoginConsentsViewModel get() {
    // The object has to exist before members injection can run on it, so construction comes first.
    LoginConsentsViewModel instance = newInstance(applicationProvider.get(), accountInteractorProvider.get());
    // Without this step the view model returned by get() would never receive the analytics
    // interactor, since the constructor does not take it.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static LoginConsentsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new LoginConsentsViewModel_Factory(applicationProvider, accountInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * This static helper only calls the constructor, so anyone using it directly must inject the
   * analytics interactor on their own.
   */
  public static LoginConsentsViewModel newInstance(Application application,
      AccountInteractor accountInteractor) {
    return new LoginConsentsViewModel(application, accountInteractor);
  }
}
