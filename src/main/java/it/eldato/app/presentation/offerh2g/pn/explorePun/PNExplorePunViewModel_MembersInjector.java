/*
 * Sets the analytics interactor on an already built PNExplorePunViewModel, doing the same
 * post-construction step as the factory's get(). Each injectMembers call pulls a value from the
 * provider and passes it to HeraBaseViewModel_MembersInjector.
 */
package it.eldato.app.presentation.offerh2g.pn.explorePun;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class PNExplorePunViewModel_MembersInjector implements MembersInjector<PNExplorePunViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private PNExplorePunViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(PNExplorePunViewModel instance) {
    // Calling this twice on one instance calls the setter twice, each time with whatever the
    // provider returns on that call.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<PNExplorePunViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new PNExplorePunViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
