/*
 * Injects fields into an already constructed SupplyDetailViewModel. injectMembers pulls an
 * analytics interactor from the stored provider and hands it to the base view model's setter
 * helper.
 */
package it.eldato.app.presentation.supplies.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyDetailViewModel_MembersInjector implements MembersInjector<SupplyDetailViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyDetailViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyDetailViewModel instance) {
    // The provider is queried on every call, so each injection gets whatever instance its binding
    // yields at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SupplyDetailViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyDetailViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
