/*
 * Sets the analytics interactor on an already constructed SupplyClientYourBillsViewModel through
 * the shared HeraBaseViewModel member injector. The single provider it reads is fixed when create
 * builds the injector.
 */
package it.eldato.app.presentation.supplies.main.client;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyClientYourBillsViewModel_MembersInjector implements MembersInjector<SupplyClientYourBillsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyClientYourBillsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyClientYourBillsViewModel instance) {
    // The provider is asked once per call, so the scope of that provider decides whether
    // interactors are shared. If the provider throws, the setter never runs.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SupplyClientYourBillsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyClientYourBillsViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
