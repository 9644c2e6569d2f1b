/*
 * Injects the analytics interactor into a SupplyDetailActivatingViewModel that already exists.
 * This is the same step the factory's get performs right after construction.
 */
package it.eldato.app.presentation.supplies.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyDetailActivatingViewModel_MembersInjector implements MembersInjector<SupplyDetailActivatingViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyDetailActivatingViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyDetailActivatingViewModel instance) {
    // The provider is resolved on every call. Injecting the same instance twice replaces the
    // interactor with whatever the provider returns the second time.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * The constructor is private, so create is the only way to obtain an injector bound to a given
   * provider.
   */
  public static MembersInjector<SupplyDetailActivatingViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyDetailActivatingViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
