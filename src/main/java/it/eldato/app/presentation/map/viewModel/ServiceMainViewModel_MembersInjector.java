/*
 * Sets the analytics interactor on a ServiceMainViewModel that already exists, by delegating to
 * the base-class injector. It holds only the analytics provider, because the Application is a
 * constructor argument and is not injected here.
 */
package it.eldato.app.presentation.map.viewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ServiceMainViewModel_MembersInjector implements MembersInjector<ServiceMainViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ServiceMainViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ServiceMainViewModel instance) {
    // The provider is called once per injectMembers call. ServiceMainViewModel_Factory.get
    // performs this same step right after it constructs the view model.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ServiceMainViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ServiceMainViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
