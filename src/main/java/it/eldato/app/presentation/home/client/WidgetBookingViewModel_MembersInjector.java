/*
 * Injects members into a WidgetBookingViewModel that has already been constructed. Only the
 * analytics interactor is handled, through the base-class injector. WidgetBookingViewModel_Factory
 * makes the same call after construction, so this injector exists for instances built outside that
 * factory.
 */
package it.eldato.app.presentation.home.client;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WidgetBookingViewModel_MembersInjector implements MembersInjector<WidgetBookingViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WidgetBookingViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(WidgetBookingViewModel instance) {
    // Obtains a value from the provider on every call; no instance is kept here.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<WidgetBookingViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WidgetBookingViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
