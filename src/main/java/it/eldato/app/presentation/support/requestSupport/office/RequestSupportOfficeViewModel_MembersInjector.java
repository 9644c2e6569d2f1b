/*
 * Sets the AnalyticsInteractor on an existing RequestSupportOfficeViewModel through
 * HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor, the same step its factory runs
 * after construction. create() is the only way to obtain one.
 */
package it.eldato.app.presentation.support.requestSupport.office;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RequestSupportOfficeViewModel_MembersInjector implements MembersInjector<RequestSupportOfficeViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RequestSupportOfficeViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(RequestSupportOfficeViewModel instance) {
    // The provider is queried on each call, so injecting the same view model again can replace its
    // interactor with another instance.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<RequestSupportOfficeViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RequestSupportOfficeViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
