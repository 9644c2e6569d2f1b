/*
 * Creates CommunicationsViewModel instances for Dagger. get() fetches an Application and a
 * DocumentsInteractor from their providers and passes them to the constructor through newInstance.
 * It then sets the analytics interactor through the base view model's injector before returning.
 * Every get() call asks each provider again, so whether dependencies are shared depends on how
 * those providers are scoped.
 */
package it.eldato.app.presentation.documents.communications;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.documents.DocumentsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class CommunicationsViewModel_Factory implements Factory<CommunicationsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentsInteractor> documentsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private CommunicationsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DocumentsInteractor> documentsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.documentsInteractorProvider = documentsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public CommunicationsViewModel get() {
    CommunicationsViewModel instance = newInstance(applicationProvider.get(), documentsInteractorProvider.get());
    // This runs after construction, so the constructor body cannot see the analytics interactor.
    // It is set only once this step completes.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static CommunicationsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DocumentsInteractor> documentsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new CommunicationsViewModel_Factory(applicationProvider, documentsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * This only calls the constructor and skips member injection. A caller that uses it on its own
   * gets an instance without the analytics interactor.
   */
  public static CommunicationsViewModel newInstance(Application application,
      DocumentsInteractor documentsInteractor) {
    return new CommunicationsViewModel(application, documentsInteractor);
  }
}
