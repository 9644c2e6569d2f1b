/*
 * Builds RecoverPasswordViewModel objects for Dagger in two steps. newInstance runs the
 * constructor with only the Application. get then passes the AnalyticsInteractor to the base view
 * model's setter injector before returning the instance. This factory does not supply the
 * analytics interactor until the constructor has finished.
 */
package it.eldato.app.presentation.authentication.recoverCredentials;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RecoverPasswordViewModel_Factory implements Factory<RecoverPasswordViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RecoverPasswordViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RecoverPasswordViewModel get() {
    RecoverPasswordViewModel instance = newInstance(applicationProvider.get());
    // Must run after newInstance, because it needs the built instance. Dropping it would leave the
    // view model without the analytics interactor that the base setter supplies.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static RecoverPasswordViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RecoverPasswordViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  public static RecoverPasswordViewModel newInstance(Application application) {
    return new RecoverPasswordViewModel(application);
  }
}
