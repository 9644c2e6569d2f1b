/*
 * Sets the analytics interactor on a BillRefundViewModel that has already been constructed. It
 * performs the same post-construction step as the factory's get().
 */
package it.eldato.app.presentation.bills.detail.refund;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillRefundViewModel_MembersInjector implements MembersInjector<BillRefundViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public BillRefundViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<BillRefundViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillRefundViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(BillRefundViewModel instance) {
    // Delegates to the base view model's injector, where the analytics setter is declared. The
    // provider is resolved on each call.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
