/*
 * Sets the analytics interactor on an existing AddressListViewModel by delegating to the base view
 * model's injector. Its constructor is private, so create is the way to build one, and it holds
 * only the provider.
 */
package it.eldato.app.presentation.address;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AddressListViewModel_MembersInjector implements MembersInjector<AddressListViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AddressListViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(AddressListViewModel instance) {
    // The provider is queried on every call, so injecting the same instance twice calls the setter
    // again with whatever the provider then returns.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<AddressListViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AddressListViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
