/*
 * Sets the analytics interactor on an AccountUsernameChangeTYPViewModel that has already been
 * built, by delegating to the base view model injector. It repeats the step the factory's get()
 * performs after construction, so an instance constructed outside that factory can be completed
 * the same way.
 */
package it.eldato.app.presentation.profile.account.usernameChange;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AccountUsernameChangeTYPViewModel_MembersInjector implements MembersInjector<AccountUsernameChangeTYPViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AccountUsernameChangeTYPViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<AccountUsernameChangeTYPViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AccountUsernameChangeTYPViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(AccountUsernameChangeTYPViewModel instance) {
    // The provider is read on every call, so injecting the same instance twice can assign two
    // different interactors if the provider returns new objects.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
