/*
 * Sets the analytics interactor on an already constructed SupplyManageInactiveMeterListViewModel
 * by delegating to the base view model's members injector. The factory performs the same call
 * itself after newInstance, so both paths set this dependency the same way.
 */
package it.eldato.app.presentation.supplies.manage;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyManageInactiveMeterListViewModel_MembersInjector implements MembersInjector<SupplyManageInactiveMeterListViewModel> {
  /**
   * A value is requested from this provider on each injectMembers call.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyManageInactiveMeterListViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyManageInactiveMeterListViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SupplyManageInactiveMeterListViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    // Only wraps the provider; nothing is fetched until injectMembers runs.
    return new SupplyManageInactiveMeterListViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
