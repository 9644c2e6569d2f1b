/*
 * Sets the analytics interactor on a BillDetailViewModel that already exists. It is for cases
 * where Dagger injects members into an instance instead of building one through the factory. The
 * work goes to the base view model's injector, so this path and the factory's get set the
 * interactor in the same way.
 */
package it.eldato.app.presentation.bills.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillDetailViewModel_MembersInjector implements MembersInjector<BillDetailViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillDetailViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BillDetailViewModel instance) {
    // The provider is queried on every call, so each injection receives whatever the analytics
    // binding supplies at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  // Only stores the provider; nothing is resolved until injectMembers runs.
  public static MembersInjector<BillDetailViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillDetailViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
