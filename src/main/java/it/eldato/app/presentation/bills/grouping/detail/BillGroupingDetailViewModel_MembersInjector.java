/*
 * Sets the analytics interactor on an already constructed BillGroupingDetailViewModel by
 * delegating to the base view model's members injector. The provider is read again on every
 * injectMembers call. Constructor arguments are left to the factory.
 */
package it.eldato.app.presentation.bills.grouping.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillGroupingDetailViewModel_MembersInjector implements MembersInjector<BillGroupingDetailViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillGroupingDetailViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BillGroupingDetailViewModel instance) {
    // Only the analytics interactor is set here, through the base class setter; no other field of
    // the instance is touched, so it must already be fully constructed.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BillGroupingDetailViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillGroupingDetailViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
