/*
 * Sets the analytics interactor on a WallScreenMaintenanceViewModel that is already constructed,
 * by delegating to the base view model's injector. It holds only the analytics provider, because
 * the Application goes in through the constructor instead.
 */
package it.eldato.app.presentation.wallScreen;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WallScreenMaintenanceViewModel_MembersInjector implements MembersInjector<WallScreenMaintenanceViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WallScreenMaintenanceViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(WallScreenMaintenanceViewModel instance) {
    // The provider is read on every injection, so the instance each view model receives depends on
    // that provider's scope.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<WallScreenMaintenanceViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WallScreenMaintenanceViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
