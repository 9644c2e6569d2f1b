/*
 * Injects members into an existing SharedCalendarViewModel, for callers that construct the view
 * model themselves. The only member set is the AnalyticsInteractor that is declared on the base
 * view model.
 */
package it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SharedCalendarViewModel_MembersInjector implements MembersInjector<SharedCalendarViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SharedCalendarViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SharedCalendarViewModel instance) {
    // Delegates to the base class's injector instead of setting the field here, so the setter
    // logic lives in one place; the provider is queried on each call, so injecting twice can
    // supply two different interactors.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SharedCalendarViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SharedCalendarViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
