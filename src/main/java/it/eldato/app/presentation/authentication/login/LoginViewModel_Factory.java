/*
 * Builds LoginViewModel objects for dependency injection. Four dependencies go into the
 * constructor: the application, the biometric interactor, the login interactor and the biometric
 * credentials interactor. The analytics interactor is set afterwards through
 * HeraBaseViewModel_MembersInjector. create() stores the five providers, and every get() call
 * reads each of them once and returns a new view model.
 */
package it.eldato.app.presentation.authentication.login;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.authentication.login.LoginInteractor;
import it.eldato.app.business.authentication.login.biometric.BiometricCredentialsInteractor;
import it.eldato.app.business.authentication.login.biometric.BiometricInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

/**
 * Each provider field matches one dependency of the view model, and the analytics provider is the
 * only one used after construction rather than in it.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BiometricInteractor> biometricInteractorProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  private final Provider<BiometricCredentialsInteractor> biometricCredentialsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private LoginViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BiometricInteractor> biometricInteractorProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<BiometricCredentialsInteractor> biometricCredentialsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.biometricInteractorProvider = biometricInteractorProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.biometricCredentialsInteractorProvider = biometricCredentialsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public LoginViewModel get() {
    // The providers are read in the order of the constructor parameters, and this order must match
    // newInstance's signature. The object must exist before members injection can run on it.
    LoginViewModel instance = newInstance(applicationProvider.get(), biometricInteractorProvider.get(), loginInteractorProvider.get(), biometricCredentialsInteractorProvider.get());
    // This step sets the analytics interactor, which the constructor does not take; without it the
    // returned view model would lack it.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BiometricInteractor> biometricInteractorProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<BiometricCredentialsInteractor> biometricCredentialsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    // The arguments are passed in the same order as the private constructor's parameters, so
    // swapping two providers of different types would not compile.
    return new LoginViewModel_Factory(applicationProvider, biometricInteractorProvider, loginInteractorProvider, biometricCredentialsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Only the constructor runs here, so a direct caller must also inject the analytics interactor
   * for the view model to be set up as get() leaves it.
   */
  public static LoginViewModel newInstance(Application application,
      BiometricInteractor biometricInteractor, LoginInteractor loginInteractor,
      BiometricCredentialsInteractor biometricCredentialsInteractor) {
    return new LoginViewModel(application, biometricInteractor, loginInteractor, biometricCredentialsInteractor);
  }
}
