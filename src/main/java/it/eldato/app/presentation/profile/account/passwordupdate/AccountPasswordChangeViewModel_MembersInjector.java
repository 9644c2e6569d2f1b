/*
 * Completes an AccountPasswordChangeViewModel built without member injection by setting its
 * AnalyticsInteractor through the base view model's injector. This repeats the member step of the
 * factory's get.
 */
package it.eldato.app.presentation.profile.account.passwordupdate;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AccountPasswordChangeViewModel_MembersInjector implements MembersInjector<AccountPasswordChangeViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AccountPasswordChangeViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(AccountPasswordChangeViewModel instance) {
    // Calls the provider anew on each injection, so the value that gets set depends on that
    // provider's scoping rather than on this injector.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<AccountPasswordChangeViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AccountPasswordChangeViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
