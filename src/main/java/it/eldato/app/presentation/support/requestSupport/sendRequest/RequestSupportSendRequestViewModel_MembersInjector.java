/*
 * Sets the AnalyticsInteractor on an already constructed RequestSupportSendRequestViewModel, the
 * same step the factory's get() performs after construction. The constructor is private, so
 * instances come from create().
 */
package it.eldato.app.presentation.support.requestSupport.sendRequest;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RequestSupportSendRequestViewModel_MembersInjector implements MembersInjector<RequestSupportSendRequestViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RequestSupportSendRequestViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(RequestSupportSendRequestViewModel instance) {
    // The provider is read on every call, so each instance receives whatever the provider returns
    // at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<RequestSupportSendRequestViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RequestSupportSendRequestViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
