/*
 * Sets the analytics interactor on a ReferralViewModel that has already been constructed. It uses
 * the same HeraBaseViewModel_MembersInjector setter that the factory calls right after
 * construction.
 */
package it.eldato.app.presentation.referral;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ReferralViewModel_MembersInjector implements MembersInjector<ReferralViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ReferralViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ReferralViewModel instance) {
    // The provider is asked again on every injection and this class keeps no interactor of its
    // own, so each call sets whatever the provider returns.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ReferralViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ReferralViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
