/*
 * Supplies the analytics dependency of a BillSelectionForBankTransferPaymentViewModel that already
 * exists. create wraps one provider, and each injectMembers call asks that provider for an
 * AnalyticsInteractor and passes it to the shared base-view-model setter helper. The interactor
 * therefore arrives after construction, not through the constructor, so it is present only once
 * this injector has run on the instance.
 */
package it.eldato.app.presentation.bills.payment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillSelectionForBankTransferPaymentViewModel_MembersInjector implements MembersInjector<BillSelectionForBankTransferPaymentViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillSelectionForBankTransferPaymentViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BillSelectionForBankTransferPaymentViewModel instance) {
    // The provider is queried on every call; whether repeated calls hand back the same interactor
    // depends on how that provider is bound.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BillSelectionForBankTransferPaymentViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillSelectionForBankTransferPaymentViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
