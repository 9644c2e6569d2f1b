/*
 * Sets the AnalyticsInteractor on an already built BDProgramDiscountViewModel. It delegates to the
 * base view model's injector and fetches a value from the provider on each call.
 */
package it.eldato.app.presentation.offerh2g.bd.programDiscount;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BDProgramDiscountViewModel_MembersInjector implements MembersInjector<BDProgramDiscountViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BDProgramDiscountViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  /**
   * The provider is stored here and only asked for a value when injectMembers runs.
   */
  public static MembersInjector<BDProgramDiscountViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BDProgramDiscountViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(BDProgramDiscountViewModel instance) {
    // This is the same step the view model factory performs after construction.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
