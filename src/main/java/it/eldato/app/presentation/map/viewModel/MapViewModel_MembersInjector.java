/*
 * Fills the members of an already constructed MapViewModel for Dagger. The analytics interactor is
 * the only member it sets: it reads it from the stored provider and hands it to the shared base
 * view model injector.
 */
package it.eldato.app.presentation.map.viewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class MapViewModel_MembersInjector implements MembersInjector<MapViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private MapViewModel_MembersInjector(Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(MapViewModel instance) {
    // The provider is read on each call rather than once at creation, so whether one interactor is
    // reused depends on its binding.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<MapViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new MapViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
