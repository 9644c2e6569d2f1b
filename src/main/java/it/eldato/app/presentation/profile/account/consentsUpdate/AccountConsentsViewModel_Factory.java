/*
 * Builds AccountConsentsViewModel instances for dependency injection. Each get() call takes the
 * Application and the AccountInteractor from their providers and constructs the view model through
 * newInstance. It then sets the analytics interactor through HeraBaseViewModel_MembersInjector and
 * returns the instance. Instances of the factory come only from create, since the constructor is
 * private.
 */
package it.eldato.app.presentation.profile.account.consentsUpdate;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.account.AccountInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AccountConsentsViewModel_Factory implements Factory<AccountConsentsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AccountConsentsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public AccountConsentsViewModel get() {
    // Only the Application and the AccountInteractor reach the constructor. The analytics
    // interactor is still unset while the constructor runs.
    AccountConsentsViewModel instance = newInstance(applicationProvider.get(), accountInteractorProvider.get());
    // This step must follow construction. Skipping it would return a view model whose analytics
    // interactor was never set.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static AccountConsentsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AccountConsentsViewModel_Factory(applicationProvider, accountInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Constructs the view model without the analytics setter, so a caller that uses this method
   * directly must set the analytics interactor itself.
   */
  public static AccountConsentsViewModel newInstance(Application application,
      AccountInteractor accountInteractor) {
    return new AccountConsentsViewModel(application, accountInteractor);
  }
}
