/*
 * Sets the analytics interactor on an already built BillDeliveryMethodDigitalViewModel. It
 * delegates to HeraBaseViewModel_MembersInjector and reads the stored provider on each
 * injectMembers call.
 */
package it.eldato.app.presentation.bills.deliveryMethod;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillDeliveryMethodDigitalViewModel_MembersInjector implements MembersInjector<BillDeliveryMethodDigitalViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillDeliveryMethodDigitalViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BillDeliveryMethodDigitalViewModel instance) {
    // This is the same step the factory's get() performs after construction, so both paths leave
    // the view model with an analytics interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BillDeliveryMethodDigitalViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillDeliveryMethodDigitalViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
