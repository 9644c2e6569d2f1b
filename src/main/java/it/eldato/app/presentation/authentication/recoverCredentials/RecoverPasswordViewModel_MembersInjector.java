/*
 * Sets the analytics interactor on a RecoverPasswordViewModel that is already built. create stores
 * the provider, and each injectMembers call fetches one value and passes it to the base view
 * model's setter injector.
 */
package it.eldato.app.presentation.authentication.recoverCredentials;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RecoverPasswordViewModel_MembersInjector implements MembersInjector<RecoverPasswordViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RecoverPasswordViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(RecoverPasswordViewModel instance) {
    // Asks the provider on every call, so injecting the same instance twice calls the setter twice
    // with the latest value.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<RecoverPasswordViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RecoverPasswordViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
