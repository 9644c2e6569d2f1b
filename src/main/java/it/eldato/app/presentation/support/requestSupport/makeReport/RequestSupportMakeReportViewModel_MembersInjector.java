/*
 * Sets the AnalyticsInteractor on an existing RequestSupportMakeReportViewModel by reading the
 * provider and delegating to HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor. This
 * is the same step the factory's get() performs after construction, and create() is the only way
 * to obtain an injector.
 */
package it.eldato.app.presentation.support.requestSupport.makeReport;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RequestSupportMakeReportViewModel_MembersInjector implements MembersInjector<RequestSupportMakeReportViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RequestSupportMakeReportViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(RequestSupportMakeReportViewModel instance) {
    // The provider is read on every call, so injecting the same view model twice may replace its
    // interactor with a different instance.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<RequestSupportMakeReportViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RequestSupportMakeReportViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
