/*
 * Sets the analytics interactor on an already constructed LoginViewModel by passing it to
 * HeraBaseViewModel_MembersInjector. The provider is read on each injectMembers call, so one
 * injector can serve many instances.
 */
package it.eldato.app.presentation.authentication.login;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private LoginViewModel_MembersInjector(Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new LoginViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // Only the analytics interactor is injected here; the four constructor dependencies are
    // supplied when the object is built.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
