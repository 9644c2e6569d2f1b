/*
 * Builds RecoverCredentialsViewModel objects for Dagger. create stores three providers. get passes
 * the Application and the RecoverCredentialsInteractor to newInstance, which runs the constructor,
 * and then hands the AnalyticsInteractor to the base view model's setter injector. So the
 * constructor receives two dependencies, and the third arrives only afterwards through the setter.
 */
package it.eldato.app.presentation.authentication.recoverCredentials;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.authentication.recovercredentials.RecoverCredentialsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RecoverCredentialsViewModel_Factory implements Factory<RecoverCredentialsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RecoverCredentialsInteractor> recoverCredentialsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RecoverCredentialsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RecoverCredentialsInteractor> recoverCredentialsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.recoverCredentialsInteractorProvider = recoverCredentialsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RecoverCredentialsViewModel get() {
    // Each call asks the providers again and builds a new view model. The arguments follow the
    // constructor order: application first, then interactor.
    RecoverCredentialsViewModel instance = newInstance(applicationProvider.get(), recoverCredentialsInteractorProvider.get());
    // Uses the same setter that this class's MembersInjector calls, so both routes leave the
    // analytics interactor set in the same way.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static RecoverCredentialsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<RecoverCredentialsInteractor> recoverCredentialsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RecoverCredentialsViewModel_Factory(applicationProvider, recoverCredentialsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Lets callers that hold both objects build the view model without providers, though the
   * analytics interactor then stays unset.
   */
  public static RecoverCredentialsViewModel newInstance(Application application,
      RecoverCredentialsInteractor recoverCredentialsInteractor) {
    return new RecoverCredentialsViewModel(application, recoverCredentialsInteractor);
  }
}
