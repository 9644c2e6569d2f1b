/*
 * Sets the AnalyticsInteractor on an already built SupplyListViewModel. It passes the provider's
 * value to HeraBaseViewModel_MembersInjector, the same step the factory's get() runs after
 * construction.
 */
package it.eldato.app.presentation.supplies.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyListViewModel_MembersInjector implements MembersInjector<SupplyListViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyListViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyListViewModel instance) {
    // The provider is asked on every call, so each instance gets whatever the provider returns at
    // that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SupplyListViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyListViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
