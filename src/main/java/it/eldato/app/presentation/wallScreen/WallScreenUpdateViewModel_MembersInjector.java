/*
 * Injects the analytics interactor into an existing WallScreenUpdateViewModel through the base
 * view model's injector. Only the analytics provider is kept here, since the Application is
 * supplied through the constructor.
 */
package it.eldato.app.presentation.wallScreen;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WallScreenUpdateViewModel_MembersInjector implements MembersInjector<WallScreenUpdateViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WallScreenUpdateViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(WallScreenUpdateViewModel instance) {
    // The provider is queried on each injection, so whether instances are shared depends on that
    // provider's scope.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<WallScreenUpdateViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WallScreenUpdateViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
