/*
 * Sets the AnalyticsInteractor on an already constructed RequestSupportRecallViewModel, the same
 * step the factory's get() performs after construction. The constructor is private, so instances
 * come from create().
 */
package it.eldato.app.presentation.support.requestSupport.recall;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RequestSupportRecallViewModel_MembersInjector implements MembersInjector<RequestSupportRecallViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RequestSupportRecallViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(RequestSupportRecallViewModel instance) {
    // The provider is read on every call, so each instance receives whatever the provider returns
    // at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<RequestSupportRecallViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RequestSupportRecallViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
