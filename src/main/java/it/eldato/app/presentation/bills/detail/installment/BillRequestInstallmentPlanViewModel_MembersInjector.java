/*
 * Sets the analytics interactor on a BillRequestInstallmentPlanViewModel that has already been
 * constructed. It performs the same post-construction step that the factory's get() does, and
 * resolves the provider each time an instance is injected.
 */
package it.eldato.app.presentation.bills.detail.installment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillRequestInstallmentPlanViewModel_MembersInjector implements MembersInjector<BillRequestInstallmentPlanViewModel> {
  /**
   * Analytics is the only member injected on this view model, so one provider is all this injector
   * holds.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public BillRequestInstallmentPlanViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<BillRequestInstallmentPlanViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillRequestInstallmentPlanViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(BillRequestInstallmentPlanViewModel instance) {
    // Delegates to the base view model's injector, because the analytics setter belongs to that
    // base class. Each call resolves the provider again.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
