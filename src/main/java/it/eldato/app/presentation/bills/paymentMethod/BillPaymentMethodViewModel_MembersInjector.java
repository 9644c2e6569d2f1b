/*
 * Supplies the analytics dependency of a BillPaymentMethodViewModel that already exists. create
 * wraps one provider, and each injectMembers call resolves an AnalyticsInteractor from it and
 * hands it to the shared base-view-model setter helper. The interactor is set only after
 * construction.
 */
package it.eldato.app.presentation.bills.paymentMethod;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillPaymentMethodViewModel_MembersInjector implements MembersInjector<BillPaymentMethodViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillPaymentMethodViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BillPaymentMethodViewModel instance) {
    // A fresh get happens on every call; the provider's binding decides whether the same
    // interactor comes back.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BillPaymentMethodViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillPaymentMethodViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
