/*
 * Sets the analytics interactor on a BusinessContinuityAlertViewModel that has already been
 * constructed. It reuses the setter helper of HeraBaseViewModel_MembersInjector, so this view
 * model receives that member through its base type.
 */
package it.eldato.app.presentation.businessContinuity;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BusinessContinuityAlertViewModel_MembersInjector implements MembersInjector<BusinessContinuityAlertViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BusinessContinuityAlertViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BusinessContinuityAlertViewModel instance) {
    // Each call reads the provider once and hands the value to the base setter; calling it again
    // on the same instance calls the setter again.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BusinessContinuityAlertViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BusinessContinuityAlertViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
