/*
 * Sets the analytics interactor on an already constructed SupplyClientViewModel by handing it to
 * the HeraBaseViewModel member injector. The provider is fixed when create builds the injector.
 */
package it.eldato.app.presentation.supplies.main.client;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyClientViewModel_MembersInjector implements MembersInjector<SupplyClientViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyClientViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyClientViewModel instance) {
    // The provider is asked once per injectMembers call. Whether view models share one interactor
    // therefore depends on how that provider is scoped. An exception from the provider stops the
    // call before the setter runs.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SupplyClientViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyClientViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
