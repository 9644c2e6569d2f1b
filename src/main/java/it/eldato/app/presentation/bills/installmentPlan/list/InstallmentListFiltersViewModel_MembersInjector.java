/*
 * Applies the base analytics interactor setter to an InstallmentListFiltersViewModel that already
 * exists, using the same helper the factory calls after construction. Each injectMembers call
 * reads the provider again, so repeated injections may or may not share one interactor depending
 * on the provider's scope.
 */
package it.eldato.app.presentation.bills.installmentPlan.list;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class InstallmentListFiltersViewModel_MembersInjector implements MembersInjector<InstallmentListFiltersViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private InstallmentListFiltersViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<InstallmentListFiltersViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new InstallmentListFiltersViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(InstallmentListFiltersViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
