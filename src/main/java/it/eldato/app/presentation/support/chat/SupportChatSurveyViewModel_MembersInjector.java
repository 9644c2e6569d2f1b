/*
 * Injects the analytics interactor into an existing SupportChatSurveyViewModel by delegating to
 * the base view model's setter injector. It sets members only, not constructor arguments, and
 * draws a fresh value from the provider on each call.
 */
package it.eldato.app.presentation.support.chat;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupportChatSurveyViewModel_MembersInjector implements MembersInjector<SupportChatSurveyViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupportChatSurveyViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupportChatSurveyViewModel instance) {
    // Same call the factory makes right after construction.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SupportChatSurveyViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupportChatSurveyViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
