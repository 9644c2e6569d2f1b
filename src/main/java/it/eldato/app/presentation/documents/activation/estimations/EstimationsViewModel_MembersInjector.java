/*
 * Performs member injection on an existing EstimationsViewModel. injectMembers pulls an analytics
 * interactor from the provider and passes it to the base view model's setter injector, mirroring
 * the step the factory takes after construction.
 */
package it.eldato.app.presentation.documents.activation.estimations;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class EstimationsViewModel_MembersInjector implements MembersInjector<EstimationsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private EstimationsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(EstimationsViewModel instance) {
    // The provider is consulted on every call, so repeated injection fetches and sets a value each
    // time.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * A new injector is built per call.
   */
  public static MembersInjector<EstimationsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new EstimationsViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
