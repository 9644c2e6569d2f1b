/*
 * Injects the analytics interactor into an existing BillDeliveryMethodPaperEditAddressViewModel.
 * It forwards to HeraBaseViewModel_MembersInjector with a value read from the stored provider on
 * every injectMembers call.
 */
package it.eldato.app.presentation.bills.deliveryMethod;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillDeliveryMethodPaperEditAddressViewModel_MembersInjector implements MembersInjector<BillDeliveryMethodPaperEditAddressViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillDeliveryMethodPaperEditAddressViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BillDeliveryMethodPaperEditAddressViewModel instance) {
    // This mirrors the step the factory's get() takes after construction, so a view model built
    // either way ends up with an analytics interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BillDeliveryMethodPaperEditAddressViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillDeliveryMethodPaperEditAddressViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
