/*
 * Sets the analytics interactor on an existing ServiceViewModel through the base-class injector.
 * It holds only the analytics provider. The Application and SavedStateHandle are constructor
 * arguments and are not handled here.
 */
package it.eldato.app.presentation.map.viewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ServiceViewModel_MembersInjector implements MembersInjector<ServiceViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ServiceViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ServiceViewModel instance) {
    // The provider is called once per injectMembers call. This is the same step
    // ServiceViewModel_Factory.get runs after construction.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ServiceViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ServiceViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
