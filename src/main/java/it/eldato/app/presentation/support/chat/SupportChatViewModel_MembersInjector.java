/*
 * Injects members into an existing SupportChatViewModel. Its one injected member is the analytics
 * interactor, which is set through the base view model's injector. Each injectMembers call asks
 * the provider again, so the value comes from the provider's own scoping.
 */
package it.eldato.app.presentation.support.chat;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupportChatViewModel_MembersInjector implements MembersInjector<SupportChatViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupportChatViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<SupportChatViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupportChatViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(SupportChatViewModel instance) {
    // Shares the same setter path as the factory's get(), so both routes give the view model its
    // analytics interactor the same way.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
