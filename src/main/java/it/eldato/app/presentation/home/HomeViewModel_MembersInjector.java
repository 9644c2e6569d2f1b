/*
 * Fills the injectable members of an already built HomeViewModel, which here means only the
 * analytics interactor, set through the base-class injector. HomeViewModel_Factory performs this
 * step itself after construction, so this injector covers instances that were created some other
 * way.
 */
package it.eldato.app.presentation.home;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private HomeViewModel_MembersInjector(Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // Asks the provider for a value on every call instead of caching one.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new HomeViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
