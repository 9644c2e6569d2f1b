/*
 * Sets the analytics interactor on an already built SharedSupportViewModel, the same step the
 * factory's get performs after construction.
 */
package it.eldato.app.presentation.support;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SharedSupportViewModel_MembersInjector implements MembersInjector<SharedSupportViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private; instances come only from create.
   */
  private SharedSupportViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SharedSupportViewModel instance) {
    // The provider is read on every call, so each injection takes whatever it returns at that
    // moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SharedSupportViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SharedSupportViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
