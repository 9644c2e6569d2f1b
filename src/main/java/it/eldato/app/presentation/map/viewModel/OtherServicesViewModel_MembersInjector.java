/*
 * Injects the members of an OtherServicesViewModel that already exists, for objects Dagger fills
 * but does not construct. It sets only the analytics interactor, taken from the provider that was
 * stored when create() built this injector.
 */
package it.eldato.app.presentation.map.viewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class OtherServicesViewModel_MembersInjector implements MembersInjector<OtherServicesViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private OtherServicesViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(OtherServicesViewModel instance) {
    // The provider is queried at each injection, not when the injector is made, so every injected
    // view model gets whatever the binding yields at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<OtherServicesViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new OtherServicesViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
