/*
 * Applies member injection to an AdviceMgmViewModel that already exists. The only member handled
 * is the analytics interactor, and it is delegated to the base-class injector. The factory repeats
 * the same call right after construction, so both creation routes end with this member set.
 */
package it.eldato.app.presentation.home.client;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AdviceMgmViewModel_MembersInjector implements MembersInjector<AdviceMgmViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AdviceMgmViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(AdviceMgmViewModel instance) {
    // The provider is read anew each time an instance is injected.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<AdviceMgmViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AdviceMgmViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
