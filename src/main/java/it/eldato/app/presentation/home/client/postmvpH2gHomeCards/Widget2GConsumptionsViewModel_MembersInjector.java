/*
 * Sets the analytics interactor on a Widget2GConsumptionsViewModel that already exists, for member
 * injection into an object Dagger did not construct. It repeats the second step of the factory's
 * get(), and each injectMembers call draws a new value from the provider.
 */
package it.eldato.app.presentation.home.client.postmvpH2gHomeCards;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class Widget2GConsumptionsViewModel_MembersInjector implements MembersInjector<Widget2GConsumptionsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private Widget2GConsumptionsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(Widget2GConsumptionsViewModel instance) {
    // Delegates to the shared base injector, which every ViewModel injector here also calls. The
    // setter logic therefore stays in one place.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<Widget2GConsumptionsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new Widget2GConsumptionsViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
