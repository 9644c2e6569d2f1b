/*
 * Sets the analytics interactor on a LoginExpiredPasswordViewModel that already exists, by passing
 * it to HeraBaseViewModel_MembersInjector. The provider is read on every injectMembers call, so
 * one injector can serve many instances.
 */
package it.eldato.app.presentation.authentication.expiredPassword;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class LoginExpiredPasswordViewModel_MembersInjector implements MembersInjector<LoginExpiredPasswordViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private LoginExpiredPasswordViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<LoginExpiredPasswordViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new LoginExpiredPasswordViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(LoginExpiredPasswordViewModel instance) {
    // Only the analytics interactor is handled here, because the constructor dependencies are
    // supplied when the object is built.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
