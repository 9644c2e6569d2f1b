/*
 * Sets the analytics interactor on HeraBaseViewModel after construction. Its static
 * injectSetAnalyticsInteractor is the shared helper that the factories and injectors of the view
 * models in this document call for their own instances.
 */
package it.eldato.app.presentation.common.viewmodel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;

public final class HeraBaseViewModel_MembersInjector implements MembersInjector<HeraBaseViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private HeraBaseViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(HeraBaseViewModel instance) {
    injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<HeraBaseViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new HeraBaseViewModel_MembersInjector(analyticsInteractorProvider);
  }

  /**
   * The helper is static, so other injectors can call it without holding this injector. The
   * instance must not be null, because calling setAnalyticsInteractor on null throws a
   * NullPointerException.
   */
  public static void injectSetAnalyticsInteractor(HeraBaseViewModel instance,
      AnalyticsInteractor analyticsInteractor) {
    instance.setAnalyticsInteractor(analyticsInteractor);
  }
}
