/*
 * Builds SupportChatSurveyViewModel instances for Dagger from four providers. get draws an
 * Application, a SavedStateHandle and a SupportChatInteractor and passes them to the constructor
 * through newInstance. It then sets the AnalyticsInteractor through the base view model's setter
 * injector, so that dependency arrives only after construction returns. Each get call asks every
 * provider again and returns a new view model.
 */
package it.eldato.app.presentation.support.chat;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.support.chat.SupportChatInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupportChatSurveyViewModel_Factory implements Factory<SupportChatSurveyViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupportChatInteractor> chatInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupportChatSurveyViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupportChatInteractor> chatInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupportChatSurveyViewModel get() {
    // Constructor injection comes first and member injection second, so the analytics interactor
    // is not yet set while the view model constructor runs.
    SupportChatSurveyViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), chatInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static SupportChatSurveyViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SupportChatInteractor> chatInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupportChatSurveyViewModel_Factory(applicationProvider, savedStateHandleProvider, chatInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Takes already resolved values and skips member injection, so a direct caller must set the
   * analytics interactor itself, as get does.
   */
  public static SupportChatSurveyViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SupportChatInteractor chatInteractor) {
    return new SupportChatSurveyViewModel(application, savedStateHandle, chatInteractor);
  }
}
