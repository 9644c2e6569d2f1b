/*
 * Applies the AnalyticsInteractor to a BillPaymentMethodBankTransferViewModel that already exists,
 * by calling HeraBaseViewModel_MembersInjector. This is the same step the factory performs inside
 * get() after construction. create() wraps the provider, and each injectMembers call resolves it
 * again.
 */
package it.eldato.app.presentation.bills.payment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillPaymentMethodBankTransferViewModel_MembersInjector implements MembersInjector<BillPaymentMethodBankTransferViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillPaymentMethodBankTransferViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BillPaymentMethodBankTransferViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BillPaymentMethodBankTransferViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillPaymentMethodBankTransferViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
