/*
 * Injects the AnalyticsInteractor into an AddressSearchViewModel built outside the factory path.
 * Only this one member is set; constructor dependencies are left as they are.
 */
package it.eldato.app.presentation.map.viewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AddressSearchViewModel_MembersInjector implements MembersInjector<AddressSearchViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AddressSearchViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  /**
   * Each call reads the provider once, and the base setter from HeraBaseViewModel_MembersInjector
   * does the assignment.
   */
  @Override
  public void injectMembers(AddressSearchViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<AddressSearchViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AddressSearchViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
