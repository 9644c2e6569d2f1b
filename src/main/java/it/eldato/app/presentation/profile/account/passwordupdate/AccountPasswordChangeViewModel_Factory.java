/*
 * Produces AccountPasswordChangeViewModel instances for injection. get takes an Application and a
 * RecoverCredentialsInteractor from the providers and constructs the view model through
 * newInstance. It then injects the AnalyticsInteractor with the shared base view model injector
 * before returning the view model. Unlike the two account factories, the second constructor
 * argument here is the recover-credentials interactor rather than an account interactor.
 */
package it.eldato.app.presentation.profile.account.passwordupdate;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.authentication.recovercredentials.RecoverCredentialsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AccountPasswordChangeViewModel_Factory implements Factory<AccountPasswordChangeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RecoverCredentialsInteractor> recoverCredentialsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so create is the only way to obtain a factory; the stored providers are not consulted
   * until get is called.
   */
  private AccountPasswordChangeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RecoverCredentialsInteractor> recoverCredentialsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.recoverCredentialsInteractorProvider = recoverCredentialsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public AccountPasswordChangeViewModel get() {
    AccountPasswordChangeViewModel instance = newInstance(applicationProvider.get(), recoverCredentialsInteractorProvider.get());
    // The setter runs after the constructor returns, so the view model's constructor sees no
    // analytics interactor. The call cannot move earlier because the instance does not exist until
    // newInstance returns.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static AccountPasswordChangeViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<RecoverCredentialsInteractor> recoverCredentialsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AccountPasswordChangeViewModel_Factory(applicationProvider, recoverCredentialsInteractorProvider, analyticsInteractorProvider);
  }

  public static AccountPasswordChangeViewModel newInstance(Application application,
      RecoverCredentialsInteractor recoverCredentialsInteractor) {
    return new AccountPasswordChangeViewModel(application, recoverCredentialsInteractor);
  }
}
