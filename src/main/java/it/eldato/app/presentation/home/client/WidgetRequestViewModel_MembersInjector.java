/*
 * Fills the injectable members of a WidgetRequestViewModel that already exists. injectMembers()
 * hands the stored analytics provider's value to the base view model's injector, which sets the
 * analytics interactor. create() wraps that provider, and the factory's get() performs the same
 * step itself.
 */
package it.eldato.app.presentation.home.client;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WidgetRequestViewModel_MembersInjector implements MembersInjector<WidgetRequestViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WidgetRequestViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(WidgetRequestViewModel instance) {
    // Only the analytics interactor is set here; constructor dependencies are left untouched, and
    // each call asks the provider again.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<WidgetRequestViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WidgetRequestViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
