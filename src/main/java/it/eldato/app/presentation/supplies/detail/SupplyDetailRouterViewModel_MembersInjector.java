/*
 * Injects the analytics interactor into an existing SupplyDetailRouterViewModel. This is the same
 * step the factory's get performs right after construction.
 */
package it.eldato.app.presentation.supplies.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyDetailRouterViewModel_MembersInjector implements MembersInjector<SupplyDetailRouterViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyDetailRouterViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyDetailRouterViewModel instance) {
    // The provider is resolved on every call. A repeated injection replaces the interactor with
    // the provider's newest result.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * The constructor is private, so create is the only way to bind an injector to a provider.
   */
  public static MembersInjector<SupplyDetailRouterViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyDetailRouterViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
