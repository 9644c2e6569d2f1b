/*
 * Creates ContractsCeasedViewModel instances for Dagger. get() takes an Application and a
 * DocumentsInteractor from their providers and builds the view model through newInstance. It then
 * hands the analytics interactor to the base view model's injector, and only after that returns
 * the instance. Each get() call asks every provider again, so sharing between instances depends on
 * those providers' scoping.
 */
package it.eldato.app.presentation.documents.contractCeased;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.documents.DocumentsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ContractsCeasedViewModel_Factory implements Factory<ContractsCeasedViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentsInteractor> documentsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ContractsCeasedViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DocumentsInteractor> documentsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.documentsInteractorProvider = documentsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ContractsCeasedViewModel get() {
    ContractsCeasedViewModel instance = newInstance(applicationProvider.get(), documentsInteractorProvider.get());
    // Injection happens after the constructor returns, so the analytics interactor is not
    // available during construction and is set only when this line has run.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ContractsCeasedViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DocumentsInteractor> documentsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ContractsCeasedViewModel_Factory(applicationProvider, documentsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Calls the constructor only, with no member injection. Using it alone leaves the analytics
   * interactor unset.
   */
  public static ContractsCeasedViewModel newInstance(Application application,
      DocumentsInteractor documentsInteractor) {
    return new ContractsCeasedViewModel(application, documentsInteractor);
  }
}
