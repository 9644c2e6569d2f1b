/*
 * Sets the AnalyticsInteractor on a BillPaymentExecuteViewModel that is already built, using the
 * same HeraBaseViewModel_MembersInjector call that the factory's get() makes after construction.
 * create() wraps a provider, and each injectMembers call asks that provider for a value again.
 */
package it.eldato.app.presentation.bills.payment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillPaymentExecuteViewModel_MembersInjector implements MembersInjector<BillPaymentExecuteViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillPaymentExecuteViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BillPaymentExecuteViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BillPaymentExecuteViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillPaymentExecuteViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
