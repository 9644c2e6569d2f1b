/*
 * Sets the analytics interactor on an already built AccountConsentsViewModel, doing the same
 * post-construction step as the factory's get(). Each injectMembers call pulls a value from the
 * provider and passes it to HeraBaseViewModel_MembersInjector.
 */
package it.eldato.app.presentation.profile.account.consentsUpdate;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AccountConsentsViewModel_MembersInjector implements MembersInjector<AccountConsentsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AccountConsentsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(AccountConsentsViewModel instance) {
    // Calling this twice on one instance calls the setter twice, each time with whatever the
    // provider returns on that call.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<AccountConsentsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AccountConsentsViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
