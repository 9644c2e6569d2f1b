/*
 * Sets the AnalyticsInteractor on an already constructed GGEmptyProgrammedDiscountsViewModel, the
 * same step the factory runs after construction. It does this by delegating to
 * HeraBaseViewModel_MembersInjector.
 */
package it.eldato.app.presentation.offerh2g.gg.programmedDiscounts;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class GGEmptyProgrammedDiscountsViewModel_MembersInjector implements MembersInjector<GGEmptyProgrammedDiscountsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private GGEmptyProgrammedDiscountsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(GGEmptyProgrammedDiscountsViewModel instance) {
    // Only the setter-based analytics member is handled here, because the constructor arguments
    // are supplied by the factory. The provider is asked again on each call.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * This is the only way to build an injector, since the constructor is private.
   */
  public static MembersInjector<GGEmptyProgrammedDiscountsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new GGEmptyProgrammedDiscountsViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
