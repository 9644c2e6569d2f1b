/*
 * Creates EstimationsViewModel objects for the Dagger graph. get() resolves the application and
 * documents interactor and constructs the view model via newInstance. It then sets the analytics
 * interactor through the base view model's setter injector; construction must come first because
 * the setter needs the instance. Only two values reach the constructor.
 */
package it.eldato.app.presentation.documents.activation.estimations;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.documents.DocumentsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class EstimationsViewModel_Factory implements Factory<EstimationsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentsInteractor> documentsInteractorProvider;

  /**
   * Not a constructor argument; it is used only for the setter injection after construction.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private EstimationsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DocumentsInteractor> documentsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.documentsInteractorProvider = documentsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public EstimationsViewModel get() {
    EstimationsViewModel instance = newInstance(applicationProvider.get(), documentsInteractorProvider.get());
    // If this call is removed, the analytics interactor on the base view model stays unset.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static EstimationsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DocumentsInteractor> documentsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new EstimationsViewModel_Factory(applicationProvider, documentsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Construct only; no member injection happens here, so direct callers must set the analytics
   * interactor themselves.
   */
  public static EstimationsViewModel newInstance(Application application,
      DocumentsInteractor documentsInteractor) {
    return new EstimationsViewModel(application, documentsInteractor);
  }
}
