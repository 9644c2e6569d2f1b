/*
 * Sets the AnalyticsInteractor on an already constructed GGProgrammedDiscountsViewModel through
 * HeraBaseViewModel_MembersInjector. The OfferInteractor is not handled here because it is a
 * constructor argument.
 */
package it.eldato.app.presentation.offerh2g.gg.programmedDiscounts;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class GGProgrammedDiscountsViewModel_MembersInjector implements MembersInjector<GGProgrammedDiscountsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private GGProgrammedDiscountsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(GGProgrammedDiscountsViewModel instance) {
    // The provider is not cached, so it is asked again on every injection.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * This is the only way to build an injector, since the constructor is private.
   */
  public static MembersInjector<GGProgrammedDiscountsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new GGProgrammedDiscountsViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
