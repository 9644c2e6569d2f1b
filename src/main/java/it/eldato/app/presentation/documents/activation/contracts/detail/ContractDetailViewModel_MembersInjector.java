/*
 * Injects members into an already built ContractDetailViewModel. injectMembers takes an analytics
 * interactor from the provider and passes it to the base view model's setter injector, which is
 * the same step the factory runs right after construction.
 */
package it.eldato.app.presentation.documents.activation.contracts.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ContractDetailViewModel_MembersInjector implements MembersInjector<ContractDetailViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ContractDetailViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ContractDetailViewModel instance) {
    // The provider is queried on each call, so injecting one instance twice fetches and sets the
    // interactor twice.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * Returns a new injector on every call.
   */
  public static MembersInjector<ContractDetailViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ContractDetailViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
