/*
 * Fills the members of a ServiceListViewModel that already exists. Only the analytics interactor
 * is set, read from the provider stored at create() and passed to the base view model injector.
 * The Application and the recharge interactor come through the constructor instead.
 */
package it.eldato.app.presentation.map.viewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ServiceListViewModel_MembersInjector implements MembersInjector<ServiceListViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ServiceListViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ServiceListViewModel instance) {
    // A provider lookup happens per call, so repeated injection of one instance sets the
    // interactor again each time.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ServiceListViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ServiceListViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
