/*
 * Sets the analytics interactor on an already constructed SupplyClientYourSuppliesViewModel
 * through the shared HeraBaseViewModel member injector. The one provider it uses is fixed when
 * create builds the injector.
 */
package it.eldato.app.presentation.supplies.main.client;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyClientYourSuppliesViewModel_MembersInjector implements MembersInjector<SupplyClientYourSuppliesViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyClientYourSuppliesViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyClientYourSuppliesViewModel instance) {
    // The provider is read once per call, so that provider's scope decides whether view models
    // share the interactor. An exception from it propagates before the setter is reached.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SupplyClientYourSuppliesViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyClientYourSuppliesViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
