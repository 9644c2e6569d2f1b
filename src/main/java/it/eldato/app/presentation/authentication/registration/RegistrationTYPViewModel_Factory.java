/*
 * Builds RegistrationTYPViewModel instances. Each get call constructs one from the application
 * provider alone, then supplies the analytics interactor through the shared base-view-model
 * injection helper. create stores the two providers, and each get queries both and returns a new
 * instance.
 */
package it.eldato.app.presentation.authentication.registration;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RegistrationTYPViewModel_Factory implements Factory<RegistrationTYPViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RegistrationTYPViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RegistrationTYPViewModel get() {
    RegistrationTYPViewModel instance = newInstance(applicationProvider.get());
    // The analytics interactor is supplied after construction because the constructor takes only
    // the application. newInstance used on its own skips this step.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static RegistrationTYPViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RegistrationTYPViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  public static RegistrationTYPViewModel newInstance(Application application) {
    // Constructor step only, with no analytics interactor supplied.
    return new RegistrationTYPViewModel(application);
  }
}
