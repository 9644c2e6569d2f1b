/*
 * Sets the analytics interactor on an already constructed WallScreenViewModel via the base view
 * model's injector. The Application and the wall-screen interactor are not held here, because both
 * go through the constructor.
 */
package it.eldato.app.presentation.wallScreen;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WallScreenViewModel_MembersInjector implements MembersInjector<WallScreenViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WallScreenViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(WallScreenViewModel instance) {
    // The provider is read on every call, so instance sharing follows that provider's scope.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<WallScreenViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WallScreenViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
