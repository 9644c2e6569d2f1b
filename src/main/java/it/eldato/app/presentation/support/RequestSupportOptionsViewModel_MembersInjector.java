/*
 * Sets the analytics interactor on an already built RequestSupportOptionsViewModel, the same step
 * the factory's get performs after construction.
 */
package it.eldato.app.presentation.support;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RequestSupportOptionsViewModel_MembersInjector implements MembersInjector<RequestSupportOptionsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private; instances come only from create.
   */
  private RequestSupportOptionsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(RequestSupportOptionsViewModel instance) {
    // The provider is read on every call, so each injection takes whatever the provider returns at
    // that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<RequestSupportOptionsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RequestSupportOptionsViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
