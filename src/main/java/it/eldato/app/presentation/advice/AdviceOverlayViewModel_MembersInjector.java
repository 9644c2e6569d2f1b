/*
 * Applies member injection to an AdviceOverlayViewModel that already exists. injectMembers takes
 * an AnalyticsInteractor from the held provider and passes it to
 * HeraBaseViewModel_MembersInjector. This is the same step the factory performs after
 * construction.
 */
package it.eldato.app.presentation.advice;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AdviceOverlayViewModel_MembersInjector implements MembersInjector<AdviceOverlayViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AdviceOverlayViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(AdviceOverlayViewModel instance) {
    // The provider is queried on each call, so injecting the same instance twice calls the setter
    // again with whatever the provider returns at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<AdviceOverlayViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AdviceOverlayViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
