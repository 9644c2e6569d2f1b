/*
 * Fills the analytics interactor into an already built BiometricSettingsViewModel by delegating to
 * the base view model's setter injector. This is the member-injection path, used for objects not
 * created through the factory.
 */
package it.eldato.app.presentation.settings.viewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BiometricSettingsViewModel_MembersInjector implements MembersInjector<BiometricSettingsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BiometricSettingsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<BiometricSettingsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BiometricSettingsViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(BiometricSettingsViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
