/*
 * Sets the analytics interactor on a ContractsViewModel that already exists, when Dagger injects
 * members into an instance. It uses the same base view model injection method as the factory's
 * get(), so both paths set that member the same way.
 */
package it.eldato.app.presentation.documents.activation.contracts;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ContractsViewModel_MembersInjector implements MembersInjector<ContractsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ContractsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ContractsViewModel instance) {
    // The provider is asked on each call, so every injected instance gets the value the provider
    // returns at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ContractsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ContractsViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
