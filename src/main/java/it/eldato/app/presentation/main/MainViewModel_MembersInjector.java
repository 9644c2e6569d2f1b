/*
 * Sets the AnalyticsInteractor on an already constructed MainViewModel. injectMembers() reads the
 * provider on each call and hands the value to the base view model setter. Only that one member is
 * injected here; the six constructor dependencies the factory supplies are not touched.
 */
package it.eldato.app.presentation.main;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private MainViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<MainViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new MainViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
