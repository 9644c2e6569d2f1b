/*
 * Sets the analytics interactor on a BillRequestInstallmentPlanViewModel that has already been
 * constructed. It does the same step the factory does after construction, by delegating to the
 * base view model's injector. The provider is held until injectMembers runs, and a value is
 * fetched from it on each call.
 */
package it.eldato.app.presentation.bills.installmentPlan.request;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillRequestInstallmentPlanViewModel_MembersInjector implements MembersInjector<BillRequestInstallmentPlanViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillRequestInstallmentPlanViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BillRequestInstallmentPlanViewModel instance) {
    // A value is fetched from the provider on every call, so injecting the same instance twice
    // sets the interactor twice.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BillRequestInstallmentPlanViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillRequestInstallmentPlanViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
