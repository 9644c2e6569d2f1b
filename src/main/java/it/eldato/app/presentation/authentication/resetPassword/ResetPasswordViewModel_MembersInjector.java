/*
 * Injects members into a ResetPasswordViewModel that has already been constructed. injectMembers
 * gets an AnalyticsInteractor from the stored provider and sets it through
 * HeraBaseViewModel_MembersInjector. This mirrors the step the factory's get() applies after
 * construction.
 */
package it.eldato.app.presentation.authentication.resetPassword;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ResetPasswordViewModel_MembersInjector implements MembersInjector<ResetPasswordViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ResetPasswordViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<ResetPasswordViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ResetPasswordViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(ResetPasswordViewModel instance) {
    // The provider is called on every injection, so each call may receive a new interactor unless
    // the provider is scoped.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
