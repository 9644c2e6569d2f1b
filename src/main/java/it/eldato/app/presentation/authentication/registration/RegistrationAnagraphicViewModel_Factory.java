/*
 * Creates RegistrationAnagraphicViewModel objects on request from the injection graph. create
 * stores four providers. get pulls the application, saved state handle and registration interactor
 * and calls the constructor through newInstance. It then passes the analytics provider's value to
 * HeraBaseViewModel_MembersInjector on the new object before returning it. newInstance takes only
 * the three constructor values, so it can be called directly without providers.
 */
package it.eldato.app.presentation.authentication.registration;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.authentication.registration.RegistrationInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RegistrationAnagraphicViewModel_Factory implements Factory<RegistrationAnagraphicViewModel> {
  /**
   * All four providers are final and fixed by create, and none of them is read until get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RegistrationInteractor> registrationInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RegistrationAnagraphicViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RegistrationInteractor> registrationInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RegistrationAnagraphicViewModel get() {
    // The parameter order follows the constructor: application, saved state handle, registration
    // interactor.
    RegistrationAnagraphicViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), registrationInteractorProvider.get());
    // This must come after the constructor returns, so the analytics interactor is unavailable
    // inside the constructor. The instance is handed back only once it is set.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static RegistrationAnagraphicViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RegistrationInteractor> registrationInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RegistrationAnagraphicViewModel_Factory(applicationProvider, savedStateHandleProvider, registrationInteractorProvider, analyticsInteractorProvider);
  }

  public static RegistrationAnagraphicViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, RegistrationInteractor registrationInteractor) {
    return new RegistrationAnagraphicViewModel(application, savedStateHandle, registrationInteractor);
  }
}
