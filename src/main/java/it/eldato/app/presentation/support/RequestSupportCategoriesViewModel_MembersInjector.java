/*
 * Sets the analytics interactor on an already built RequestSupportCategoriesViewModel, the same
 * step the factory's get performs after construction.
 */
package it.eldato.app.presentation.support;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RequestSupportCategoriesViewModel_MembersInjector implements MembersInjector<RequestSupportCategoriesViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private; instances come only from create.
   */
  private RequestSupportCategoriesViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(RequestSupportCategoriesViewModel instance) {
    // The provider is read on every call, so each injection takes whatever the provider returns at
    // that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<RequestSupportCategoriesViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RequestSupportCategoriesViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
