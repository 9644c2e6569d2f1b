/*
 * Fills the injectable members of a WidgetSelfReadingViewModel that already exists.
 * injectMembers() passes the stored analytics provider's value to the base view model's injector,
 * which sets the analytics interactor. create() wraps that provider, and the factory's get()
 * repeats the same step after construction.
 */
package it.eldato.app.presentation.home.client;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WidgetSelfReadingViewModel_MembersInjector implements MembersInjector<WidgetSelfReadingViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WidgetSelfReadingViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(WidgetSelfReadingViewModel instance) {
    // Only the analytics interactor is assigned here, with a fresh provider lookup on each call;
    // constructor dependencies such as the supply meters and profile interactors are not touched.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<WidgetSelfReadingViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WidgetSelfReadingViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
