/*
 * Builds MessageViewModel objects for Dagger. get() obtains an Application and a SavedStateHandle
 * from providers and passes them to the constructor through newInstance. It then sets the
 * analytics interactor through HeraBaseViewModel_MembersInjector. The providers are queried on
 * every get(), and each call constructs a new view model.
 */
package it.eldato.app.presentation.common.viewmodel.message;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private; instances come only from create().
   */
  private MessageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public MessageViewModel get() {
    // Constructor injection comes first, with application before saved state, matching the
    // constructor's parameters.
    MessageViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get());
    // This runs after construction, so the analytics interactor is absent while the constructor
    // executes.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static MessageViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new MessageViewModel_Factory(applicationProvider, savedStateHandleProvider, analyticsInteractorProvider);
  }

  /**
   * Sets no analytics interactor; code that calls this directly must set it afterwards.
   */
  public static MessageViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle) {
    return new MessageViewModel(application, savedStateHandle);
  }
}
