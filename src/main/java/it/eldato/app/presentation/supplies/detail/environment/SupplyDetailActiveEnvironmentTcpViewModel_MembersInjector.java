/*
 * Sets the analytics interactor on a SupplyDetailActiveEnvironmentTcpViewModel that already
 * exists. create() stores a provider, and each injectMembers call asks that provider for an
 * interactor and passes it on through HeraBaseViewModel_MembersInjector.
 */
package it.eldato.app.presentation.supplies.detail.environment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyDetailActiveEnvironmentTcpViewModel_MembersInjector implements MembersInjector<SupplyDetailActiveEnvironmentTcpViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyDetailActiveEnvironmentTcpViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyDetailActiveEnvironmentTcpViewModel instance) {
    // The provider is queried on every call, so whether two injections share one interactor
    // depends on how that provider is scoped.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SupplyDetailActiveEnvironmentTcpViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyDetailActiveEnvironmentTcpViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
