/*
 * Sets the analytics interactor on an already built SupportViewModel, the same step the factory's
 * get performs after construction.
 */
package it.eldato.app.presentation.support;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupportViewModel_MembersInjector implements MembersInjector<SupportViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private; instances come only from create.
   */
  private SupportViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupportViewModel instance) {
    // The provider is read on every call, so each injection takes whatever it returns then.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SupportViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupportViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
