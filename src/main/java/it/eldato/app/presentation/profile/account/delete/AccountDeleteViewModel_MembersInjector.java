/*
 * Injects the AnalyticsInteractor into an already constructed AccountDeleteViewModel by delegating
 * to the base view model's injector, which is the same step the factory performs after
 * construction. create wraps the provider in a new injector on each call.
 */
package it.eldato.app.presentation.profile.account.delete;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AccountDeleteViewModel_MembersInjector implements MembersInjector<AccountDeleteViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AccountDeleteViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(AccountDeleteViewModel instance) {
    // The provider is queried on every injectMembers call, not cached when the injector is
    // created.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<AccountDeleteViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AccountDeleteViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
