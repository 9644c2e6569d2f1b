/*
 * Builds ContractsViewModel instances for Dagger. Each get() call asks the application and
 * documents interactor providers for values and passes them to the constructor through
 * newInstance. It then sets the analytics interactor on the result through the base view model's
 * members injector. The analytics interactor stays out of the constructor and is set only after
 * construction.
 */
package it.eldato.app.presentation.documents.activation.contracts;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.documents.DocumentsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ContractsViewModel_Factory implements Factory<ContractsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DocumentsInteractor> documentsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ContractsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DocumentsInteractor> documentsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.documentsInteractorProvider = documentsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ContractsViewModel get() {
    ContractsViewModel instance = newInstance(applicationProvider.get(), documentsInteractorProvider.get());
    // This runs before the instance is returned, so get() yields only view models whose analytics
    // interactor is already set.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ContractsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DocumentsInteractor> documentsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    // Only stores the three providers; none is called until get().
    return new ContractsViewModel_Factory(applicationProvider, documentsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Constructs the view model without setting the analytics interactor, so a direct caller must
   * inject that member separately.
   */
  public static ContractsViewModel newInstance(Application application,
      DocumentsInteractor documentsInteractor) {
    return new ContractsViewModel(application, documentsInteractor);
  }
}
