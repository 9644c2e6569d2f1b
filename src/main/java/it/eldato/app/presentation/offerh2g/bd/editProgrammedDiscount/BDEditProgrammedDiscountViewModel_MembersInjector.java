/*
 * Applies member injection to an already constructed BDEditProgrammedDiscountViewModel. Its only
 * member is the analytics interactor, which it sets through the base view model's setter injector,
 * the same step the factory's get runs after construction.
 */
package it.eldato.app.presentation.offerh2g.bd.editProgrammedDiscount;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BDEditProgrammedDiscountViewModel_MembersInjector implements MembersInjector<BDEditProgrammedDiscountViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BDEditProgrammedDiscountViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BDEditProgrammedDiscountViewModel instance) {
    // Asks the provider on every call, so injecting the same instance twice can set a different
    // analytics interactor if the provider is unscoped.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * Stores the provider without calling it; it is first used by injectMembers.
   */
  public static MembersInjector<BDEditProgrammedDiscountViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BDEditProgrammedDiscountViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
