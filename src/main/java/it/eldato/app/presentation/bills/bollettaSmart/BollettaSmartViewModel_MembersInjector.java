/*
 * Injects members into a BollettaSmartViewModel that has already been constructed. injectMembers
 * obtains an AnalyticsInteractor from the stored provider and sets it through
 * HeraBaseViewModel_MembersInjector. This matches the step the factory's get() performs after
 * construction.
 */
package it.eldato.app.presentation.bills.bollettaSmart;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BollettaSmartViewModel_MembersInjector implements MembersInjector<BollettaSmartViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BollettaSmartViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<BollettaSmartViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BollettaSmartViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(BollettaSmartViewModel instance) {
    // The provider is queried on each injection, so repeated calls may get different interactors
    // unless the provider is scoped.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
