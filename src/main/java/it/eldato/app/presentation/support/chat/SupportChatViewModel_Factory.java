/*
 * Builds a fresh SupportChatViewModel on each get() call. It first passes the application and the
 * chat interactor from their providers into the constructor. It then sets the analytics interactor
 * on the finished instance through the shared base view model injector. Providers are stored at
 * creation and read again on every call, so each view model gets whatever its providers return at
 * that moment.
 */
package it.eldato.app.presentation.support.chat;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.support.chat.SupportChatInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

/**
 * Implements the Factory contract, so callers only ever call get() and never see the construction
 * and injection split inside it.
 */
public final class SupportChatViewModel_Factory implements Factory<SupportChatViewModel> {
  private final Provider<Application> appContextProvider;

  private final Provider<SupportChatInteractor> supportChatInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private so that instances come only from create(), which keeps the three providers paired with
   * the matching fields.
   */
  private SupportChatViewModel_Factory(Provider<Application> appContextProvider,
      Provider<SupportChatInteractor> supportChatInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.appContextProvider = appContextProvider;
    this.supportChatInteractorProvider = supportChatInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupportChatViewModel get() {
    // Only the two constructor dependencies are resolved here; the analytics provider is not
    // touched until the object exists.
    SupportChatViewModel instance = newInstance(appContextProvider.get(), supportChatInteractorProvider.get());
    // Analytics arrives by setter after the constructor returns, so this factory has not set it
    // while the constructor runs.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupportChatViewModel_Factory create(Provider<Application> appContextProvider,
      Provider<SupportChatInteractor> supportChatInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupportChatViewModel_Factory(appContextProvider, supportChatInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Calls the constructor alone and skips analytics injection, so a view model made this way has
   * no analytics interactor from this file.
   */
  public static SupportChatViewModel newInstance(Application appContext,
      SupportChatInteractor supportChatInteractor) {
    return new SupportChatViewModel(appContext, supportChatInteractor);
  }
}
