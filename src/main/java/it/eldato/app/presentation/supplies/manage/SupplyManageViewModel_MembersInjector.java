/*
 * Sets the analytics interactor on an existing SupplyManageViewModel through the base view model's
 * members injector, the same call the factory makes after newInstance. It never constructs the
 * view model.
 */
package it.eldato.app.presentation.supplies.manage;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyManageViewModel_MembersInjector implements MembersInjector<SupplyManageViewModel> {
  /**
   * Queried anew on every injectMembers call.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyManageViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyManageViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SupplyManageViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    // Stores the provider only; no value is fetched at creation.
    return new SupplyManageViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
