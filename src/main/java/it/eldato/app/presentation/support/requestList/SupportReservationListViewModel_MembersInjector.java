/*
 * Injects members into an existing SupportReservationListViewModel. Its one member is the
 * analytics interactor, set through the base view model's injector. The provider is read on every
 * injectMembers call.
 */
package it.eldato.app.presentation.support.requestList;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupportReservationListViewModel_MembersInjector implements MembersInjector<SupportReservationListViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupportReservationListViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<SupportReservationListViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupportReservationListViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(SupportReservationListViewModel instance) {
    // Same setter as in the factory's get(), so direct injection and factory creation leave the
    // view model with the same member.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
