/*
 * Sets the analytics interactor on an already constructed InstallmentPlanDetailViewModel by
 * delegating to the base view model's injector. It is the same step the factory's get() performs
 * after construction. The single provider is read again on every injectMembers call, so whether
 * repeated injections share one interactor depends on how that provider is scoped.
 */
package it.eldato.app.presentation.bills.installmentPlan.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class InstallmentPlanDetailViewModel_MembersInjector implements MembersInjector<InstallmentPlanDetailViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private InstallmentPlanDetailViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<InstallmentPlanDetailViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new InstallmentPlanDetailViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(InstallmentPlanDetailViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
