/*
 * Sets the analytics interactor on a RecoverCredentialsTYPViewModel that is already built. create
 * stores the provider, and each injectMembers call fetches one value and passes it to the base
 * view model's setter injector.
 */
package it.eldato.app.presentation.authentication.recoverCredentials;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RecoverCredentialsTYPViewModel_MembersInjector implements MembersInjector<RecoverCredentialsTYPViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RecoverCredentialsTYPViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(RecoverCredentialsTYPViewModel instance) {
    // Asks the provider on every call, so injecting the same instance twice calls the setter twice
    // with the latest value.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<RecoverCredentialsTYPViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RecoverCredentialsTYPViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
