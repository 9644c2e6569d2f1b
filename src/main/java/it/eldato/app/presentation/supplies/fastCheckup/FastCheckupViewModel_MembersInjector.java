/*
 * Sets the AnalyticsInteractor on an already built FastCheckupViewModel. It passes the provider's
 * value to HeraBaseViewModel_MembersInjector, the same step the factory's get() runs after
 * construction.
 */
package it.eldato.app.presentation.supplies.fastCheckup;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class FastCheckupViewModel_MembersInjector implements MembersInjector<FastCheckupViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private FastCheckupViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(FastCheckupViewModel instance) {
    // The provider is asked on every call, so each instance gets whatever the provider returns at
    // that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<FastCheckupViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new FastCheckupViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
