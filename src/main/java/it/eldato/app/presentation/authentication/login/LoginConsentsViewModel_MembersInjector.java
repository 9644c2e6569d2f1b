/*
 * Sets the analytics interactor on an existing LoginConsentsViewModel by delegating to
 * HeraBaseViewModel_MembersInjector. The provider is asked for a value on each injectMembers call.
 */
package it.eldato.app.presentation.authentication.login;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class LoginConsentsViewModel_MembersInjector implements MembersInjector<LoginConsentsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private LoginConsentsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<LoginConsentsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new LoginConsentsViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(LoginConsentsViewModel instance) {
    // Only the analytics interactor is set here; all other dependencies arrive through the
    // constructor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
