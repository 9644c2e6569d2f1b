/*
 * Sets the analytics interactor on an existing ServiceSharedViewModel through the base-class
 * injector. It holds only the analytics provider. The Application and SearchPlacesInteractor are
 * constructor arguments, so this injector never supplies them.
 */
package it.eldato.app.presentation.map.viewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ServiceSharedViewModel_MembersInjector implements MembersInjector<ServiceSharedViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ServiceSharedViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ServiceSharedViewModel instance) {
    // The provider is called once per injectMembers call. This matches the step that
    // ServiceSharedViewModel_Factory.get runs right after construction.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ServiceSharedViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ServiceSharedViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
