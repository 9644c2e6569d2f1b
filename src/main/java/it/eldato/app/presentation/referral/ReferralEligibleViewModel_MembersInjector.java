/*
 * Sets the analytics interactor on a ReferralEligibleViewModel that has already been constructed.
 * It uses the same HeraBaseViewModel_MembersInjector setter that the factory calls right after
 * construction.
 */
package it.eldato.app.presentation.referral;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ReferralEligibleViewModel_MembersInjector implements MembersInjector<ReferralEligibleViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ReferralEligibleViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ReferralEligibleViewModel instance) {
    // The provider is asked again on every injection and this class keeps no interactor of its
    // own, so each call sets whatever the provider returns at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ReferralEligibleViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ReferralEligibleViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
