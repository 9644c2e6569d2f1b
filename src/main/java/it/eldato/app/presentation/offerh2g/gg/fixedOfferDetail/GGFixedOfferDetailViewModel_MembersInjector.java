/*
 * Sets the analytics interactor on an already constructed GGFixedOfferDetailViewModel, using the
 * same HeraBaseViewModel_MembersInjector setter that the view model factory calls after
 * construction.
 */
package it.eldato.app.presentation.offerh2g.gg.fixedOfferDetail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class GGFixedOfferDetailViewModel_MembersInjector implements MembersInjector<GGFixedOfferDetailViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private GGFixedOfferDetailViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(GGFixedOfferDetailViewModel instance) {
    // A new value is taken from the provider on each call, so injecting the same instance twice
    // calls the setter again with whatever the provider returns.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<GGFixedOfferDetailViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new GGFixedOfferDetailViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
