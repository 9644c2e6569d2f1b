/*
 * Injects fields into an existing RequestSupportViewModel. create wraps an AnalyticsInteractor
 * provider. Each injectMembers call draws a value from that provider and hands it to the base view
 * model setter helper, the same helper the factory uses after construction.
 */
package it.eldato.app.presentation.support.requestSupport;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RequestSupportViewModel_MembersInjector implements MembersInjector<RequestSupportViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RequestSupportViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(RequestSupportViewModel instance) {
    // Reads the provider for each instance injected, so sharing of the interactor follows the
    // provider's scope.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<RequestSupportViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RequestSupportViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
