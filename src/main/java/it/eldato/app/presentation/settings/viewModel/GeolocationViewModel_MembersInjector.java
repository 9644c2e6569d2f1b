/*
 * Sets the analytics interactor on an existing GeolocationViewModel by delegating to the base view
 * model's setter injector, for objects not built through the factory.
 */
package it.eldato.app.presentation.settings.viewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class GeolocationViewModel_MembersInjector implements MembersInjector<GeolocationViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private GeolocationViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<GeolocationViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new GeolocationViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(GeolocationViewModel instance) {
    // The provider is queried on each call, so every injection passes that call's provider result.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
