/*
 * Injects members into an existing SupportBookingDetailViewModel. Its one member is the analytics
 * interactor, set through the base view model's injector. The provider is read again on each
 * injectMembers call.
 */
package it.eldato.app.presentation.support.requestList.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupportBookingDetailViewModel_MembersInjector implements MembersInjector<SupportBookingDetailViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupportBookingDetailViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<SupportBookingDetailViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupportBookingDetailViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(SupportBookingDetailViewModel instance) {
    // Uses the same setter as the factory's get(), so both creation paths set analytics
    // identically.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
