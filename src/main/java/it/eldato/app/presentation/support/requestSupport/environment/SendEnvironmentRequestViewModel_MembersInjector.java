/*
 * Injects fields into an existing SendEnvironmentRequestViewModel. create wraps an
 * AnalyticsInteractor provider. Each injectMembers call takes a value from that provider and
 * passes it to the base view model setter helper. This sets the same field the factory fills after
 * construction.
 */
package it.eldato.app.presentation.support.requestSupport.environment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SendEnvironmentRequestViewModel_MembersInjector implements MembersInjector<SendEnvironmentRequestViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SendEnvironmentRequestViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SendEnvironmentRequestViewModel instance) {
    // Calls the provider once per injected instance. Whether view models share an interactor
    // depends on the provider's scope.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SendEnvironmentRequestViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SendEnvironmentRequestViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
