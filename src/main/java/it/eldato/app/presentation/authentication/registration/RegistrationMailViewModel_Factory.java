/*
 * Builds RegistrationMailViewModel instances in two steps: constructor injection of the
 * application, saved-state handle and registration interactor, then member injection of the
 * analytics interactor. create captures four providers. Each get call draws a value from every
 * provider and returns a new view model, while newInstance performs only the constructor step.
 */
package it.eldato.app.presentation.authentication.registration;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.authentication.registration.RegistrationInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RegistrationMailViewModel_Factory implements Factory<RegistrationMailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RegistrationInteractor> registrationInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RegistrationMailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RegistrationInteractor> registrationInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public RegistrationMailViewModel get() {
    // Constructor arguments are resolved first, because the analytics interactor is not a
    // constructor parameter and can only be supplied once the object exists.
    RegistrationMailViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), registrationInteractorProvider.get());
    // This is the same step RegistrationMailViewModel_MembersInjector.injectMembers performs.
    // Skipping it would return a view model to which this factory never supplied an analytics
    // interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static RegistrationMailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RegistrationInteractor> registrationInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RegistrationMailViewModel_Factory(applicationProvider, savedStateHandleProvider, registrationInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Performs the constructor step only. Callers that use it directly must supply the analytics
   * interactor themselves.
   */
  public static RegistrationMailViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, RegistrationInteractor registrationInteractor) {
    return new RegistrationMailViewModel(application, savedStateHandle, registrationInteractor);
  }
}
