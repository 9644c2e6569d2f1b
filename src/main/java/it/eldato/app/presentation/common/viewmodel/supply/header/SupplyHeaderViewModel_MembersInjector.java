/*
 * Sets the analytics interactor on a SupplyHeaderViewModel that already exists. It delegates to
 * HeraBaseViewModel_MembersInjector, as the factory's get() does after construction. It does not
 * supply the supply or profile interactors, which only the constructor receives.
 */
package it.eldato.app.presentation.common.viewmodel.supply.header;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyHeaderViewModel_MembersInjector implements MembersInjector<SupplyHeaderViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyHeaderViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyHeaderViewModel instance) {
    // Queries the provider on every call; whether the interactor is shared depends on how that
    // provider is bound.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain an injector.
   */
  public static MembersInjector<SupplyHeaderViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyHeaderViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
