/*
 * Sets the analytics dependency on a BillRefundViewModel that is already constructed. create wraps
 * one provider, and each injectMembers call resolves an AnalyticsInteractor from it and passes it
 * to the shared base-view-model setter helper, so the interactor is present only after this runs.
 */
package it.eldato.app.presentation.bills.refund;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillRefundViewModel_MembersInjector implements MembersInjector<BillRefundViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillRefundViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BillRefundViewModel instance) {
    // The provider is queried anew on each call, so the interactor's sharing follows the
    // provider's own binding.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BillRefundViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillRefundViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
