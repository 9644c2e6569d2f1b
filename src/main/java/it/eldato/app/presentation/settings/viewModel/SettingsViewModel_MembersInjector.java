/*
 * Sets the analytics interactor on an existing SettingsViewModel by delegating to the base view
 * model's setter injector, for objects not built through the factory.
 */
package it.eldato.app.presentation.settings.viewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SettingsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<SettingsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SettingsViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(SettingsViewModel instance) {
    // The provider is called on each invocation, so each injection gets that call's result.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
