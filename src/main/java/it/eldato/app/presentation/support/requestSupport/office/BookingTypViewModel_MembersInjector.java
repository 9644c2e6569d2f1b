/*
 * Sets the AnalyticsInteractor on an existing BookingTypViewModel by delegating to
 * HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor, the same step the factory runs
 * after construction. create() is the only way to obtain one.
 */
package it.eldato.app.presentation.support.requestSupport.office;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BookingTypViewModel_MembersInjector implements MembersInjector<BookingTypViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BookingTypViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BookingTypViewModel instance) {
    // Each call reads the provider anew, so repeated injection can swap in a different interactor
    // instance.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BookingTypViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BookingTypViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
