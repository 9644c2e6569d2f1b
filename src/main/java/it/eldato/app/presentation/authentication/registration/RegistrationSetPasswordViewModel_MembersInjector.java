/*
 * Completes injection for an existing RegistrationSetPasswordViewModel by supplying its analytics
 * interactor. create records the provider. Every injectMembers call fetches one
 * AnalyticsInteractor and forwards it with the instance to
 * HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor, the same step the view model's
 * factory runs after construction.
 */
package it.eldato.app.presentation.authentication.registration;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RegistrationSetPasswordViewModel_MembersInjector implements MembersInjector<RegistrationSetPasswordViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RegistrationSetPasswordViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(RegistrationSetPasswordViewModel instance) {
    // The provider is read once per call. Sharing of the interactor across view models depends on
    // that provider's scope.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<RegistrationSetPasswordViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RegistrationSetPasswordViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
