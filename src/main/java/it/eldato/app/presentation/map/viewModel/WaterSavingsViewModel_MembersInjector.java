/*
 * Sets the analytics interactor on a WaterSavingsViewModel that already exists, by delegating to
 * the base-class injector. It holds only the analytics provider, because the Application is passed
 * to the constructor and is not injected here.
 */
package it.eldato.app.presentation.map.viewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WaterSavingsViewModel_MembersInjector implements MembersInjector<WaterSavingsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WaterSavingsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(WaterSavingsViewModel instance) {
    // The provider is called once per injectMembers call. WaterSavingsViewModel_Factory.get
    // performs this same step right after it constructs the view model.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<WaterSavingsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WaterSavingsViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
