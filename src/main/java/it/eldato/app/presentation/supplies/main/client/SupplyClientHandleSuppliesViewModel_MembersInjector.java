/*
 * Applies member injection to an existing SupplyClientHandleSuppliesViewModel. injectMembers
 * delegates to the base view model's injector to set the analytics interactor, and it takes a
 * value from the stored provider on every call. Only the analytics interactor is injected here,
 * because the view model's factory supplies the five constructor dependencies and calls the same
 * base injector itself.
 */
package it.eldato.app.presentation.supplies.main.client;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyClientHandleSuppliesViewModel_MembersInjector implements MembersInjector<SupplyClientHandleSuppliesViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyClientHandleSuppliesViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyClientHandleSuppliesViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SupplyClientHandleSuppliesViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyClientHandleSuppliesViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
