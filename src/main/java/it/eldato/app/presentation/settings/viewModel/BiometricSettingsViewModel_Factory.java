/*
 * Builds BiometricSettingsViewModel instances for Dagger. create captures five providers once, and
 * each get call resolves them. Four of the values go to the constructor through newInstance. The
 * fifth, the analytics interactor, is then set on the finished object through the shared
 * base-view-model setter injector. Construction must come before that setter call, because the
 * setter needs an existing instance.
 */
package it.eldato.app.presentation.settings.viewModel;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.account.AccountInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.authentication.login.biometric.BiometricCredentialsInteractor;
import it.eldato.app.business.authentication.login.biometric.BiometricInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BiometricSettingsViewModel_Factory implements Factory<BiometricSettingsViewModel> {
  /**
   * Each provider is asked anew on every get call. Whether that yields a shared or a fresh object
   * depends on how the dependency is bound, not on this class.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BiometricInteractor> biometricInteractorProvider;

  private final Provider<BiometricCredentialsInteractor> biometricCredentialsInteractorProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so instances come only from create. It just stores the providers and calls none of
   * them, so no dependency is resolved until get runs.
   */
  private BiometricSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BiometricInteractor> biometricInteractorProvider,
      Provider<BiometricCredentialsInteractor> biometricCredentialsInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.biometricInteractorProvider = biometricInteractorProvider;
    this.biometricCredentialsInteractorProvider = biometricCredentialsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BiometricSettingsViewModel get() {
    // The argument order must match the constructor: application, biometric interactor,
    // credentials interactor, then account interactor. The analytics provider is deliberately left
    // out here.
    BiometricSettingsViewModel instance = newInstance(applicationProvider.get(), biometricInteractorProvider.get(), biometricCredentialsInteractorProvider.get(), accountInteractorProvider.get());
    // This runs after construction because member injection needs the finished object. The
    // analytics provider is called once per view model built.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static BiometricSettingsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<BiometricInteractor> biometricInteractorProvider,
      Provider<BiometricCredentialsInteractor> biometricCredentialsInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BiometricSettingsViewModel_Factory(applicationProvider, biometricInteractorProvider, biometricCredentialsInteractorProvider, accountInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build the view model without
   * providers. It skips the analytics setter, which must then be called separately.
   */
  public static BiometricSettingsViewModel newInstance(Application application,
      BiometricInteractor biometricInteractor,
      BiometricCredentialsInteractor biometricCredentialsInteractor,
      AccountInteractor accountInteractor) {
    return new BiometricSettingsViewModel(application, biometricInteractor, biometricCredentialsInteractor, accountInteractor);
  }
}
