/*
 * Injects the AnalyticsInteractor into a BillSelectPaymentMethodViewModel that is already built,
 * using HeraBaseViewModel_MembersInjector. This matches the step the factory's get() runs after
 * construction. create() wraps the provider, and each injectMembers call queries it again for the
 * value.
 */
package it.eldato.app.presentation.bills.payment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillSelectPaymentMethodViewModel_MembersInjector implements MembersInjector<BillSelectPaymentMethodViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillSelectPaymentMethodViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BillSelectPaymentMethodViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BillSelectPaymentMethodViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillSelectPaymentMethodViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
