/*
 * Sets the analytics interactor on a BillElectronicInvoiceViewModel that already exists. It serves
 * cases where Dagger injects members into an instance rather than building one through the
 * factory. The call goes to the base view model's injector, so this path and the factory's get set
 * the interactor in the same way.
 */
package it.eldato.app.presentation.bills.electronicInvoice;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillElectronicInvoiceViewModel_MembersInjector implements MembersInjector<BillElectronicInvoiceViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillElectronicInvoiceViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BillElectronicInvoiceViewModel instance) {
    // The provider is queried on every call, so each injection receives whatever the analytics
    // binding supplies at that time.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  // Only wraps the provider; no dependency is resolved until injectMembers is called.
  public static MembersInjector<BillElectronicInvoiceViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillElectronicInvoiceViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
