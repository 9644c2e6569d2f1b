/*
 * Sets the AnalyticsInteractor on an already built BDEmptyProgrammedDiscountsViewModel. It
 * delegates to the base view model's injector and asks the provider for a value on each call.
 */
package it.eldato.app.presentation.offerh2g.bd.programmedDiscounts;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BDEmptyProgrammedDiscountsViewModel_MembersInjector implements MembersInjector<BDEmptyProgrammedDiscountsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BDEmptyProgrammedDiscountsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  /**
   * The provider is kept and asked for a value only when injectMembers runs.
   */
  public static MembersInjector<BDEmptyProgrammedDiscountsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BDEmptyProgrammedDiscountsViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(BDEmptyProgrammedDiscountsViewModel instance) {
    // This matches the step the view model factory performs right after constructing the object.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
