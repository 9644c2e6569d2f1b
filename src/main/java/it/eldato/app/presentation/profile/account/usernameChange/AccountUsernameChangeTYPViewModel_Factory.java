/*
 * Builds AccountUsernameChangeTYPViewModel instances for Dagger. get() constructs the view model
 * from the Application provider, then sets its analytics interactor through the shared base view
 * model injector before returning it. create() captures both providers once, and every get() reads
 * them again, so each call returns a new view model.
 */
package it.eldato.app.presentation.profile.account.usernameChange;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AccountUsernameChangeTYPViewModel_Factory implements Factory<AccountUsernameChangeTYPViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AccountUsernameChangeTYPViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public AccountUsernameChangeTYPViewModel get() {
    AccountUsernameChangeTYPViewModel instance = newInstance(applicationProvider.get());
    // Field injection runs only after the constructor returns, so the analytics interactor is
    // still unset while the constructor body executes.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static AccountUsernameChangeTYPViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AccountUsernameChangeTYPViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  /**
   * Constructs the view model only; this method does not set the analytics interactor.
   */
  public static AccountUsernameChangeTYPViewModel newInstance(Application application) {
    return new AccountUsernameChangeTYPViewModel(application);
  }
}
