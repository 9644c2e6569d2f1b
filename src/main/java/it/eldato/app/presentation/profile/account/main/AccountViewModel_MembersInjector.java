/*
 * Sets the AnalyticsInteractor on an existing AccountViewModel. The setter is reached through
 * HeraBaseViewModel_MembersInjector, so this injector only forwards the value from its single
 * provider.
 */
package it.eldato.app.presentation.profile.account.main;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AccountViewModel_MembersInjector implements MembersInjector<AccountViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AccountViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(AccountViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * Returns a new injector on each call; nothing is cached between calls.
   */
  public static MembersInjector<AccountViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AccountViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
