/*
 * Assigns the analytics interactor to an existing AccountUsernameChangeViewModel by calling the
 * base view model injector, using a provider stored at create() time. It mirrors the
 * post-construction step in the factory's get().
 */
package it.eldato.app.presentation.profile.account.usernameChange;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AccountUsernameChangeViewModel_MembersInjector implements MembersInjector<AccountUsernameChangeViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AccountUsernameChangeViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<AccountUsernameChangeViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AccountUsernameChangeViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(AccountUsernameChangeViewModel instance) {
    // Each call fetches a value from the provider again rather than caching one, so repeated calls
    // may inject different objects.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
