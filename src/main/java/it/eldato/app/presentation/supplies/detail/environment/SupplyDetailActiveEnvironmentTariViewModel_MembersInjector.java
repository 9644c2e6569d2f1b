/*
 * Completes injection of an existing SupplyDetailActiveEnvironmentTariViewModel by setting its
 * analytics interactor through the base view model's setter helper. The constructor-supplied
 * dependencies are not touched here. SupplyDetailActiveEnvironmentTariViewModel_Factory.get
 * performs the same setter step after construction.
 */
package it.eldato.app.presentation.supplies.detail.environment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyDetailActiveEnvironmentTariViewModel_MembersInjector implements MembersInjector<SupplyDetailActiveEnvironmentTariViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyDetailActiveEnvironmentTariViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupplyDetailActiveEnvironmentTariViewModel instance) {
    // Reads the provider on each call, so injecting the same instance twice calls the setter
    // twice.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SupplyDetailActiveEnvironmentTariViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyDetailActiveEnvironmentTariViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
