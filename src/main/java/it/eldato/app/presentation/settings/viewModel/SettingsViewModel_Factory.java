/*
 * Builds SettingsViewModel instances for Dagger. create stores four providers, and each get call
 * resolves three of them for the constructor via newInstance. It then sets the analytics
 * interactor through the base-view-model setter injector, which needs the finished instance.
 */
package it.eldato.app.presentation.settings.viewModel;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.authentication.login.biometric.BiometricInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  /**
   * Despite its name, this provider supplies the BiometricInteractor passed as the constructor's
   * third argument.
   */
  private final Provider<BiometricInteractor> biometricRepoProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so instances come only from create. No provider is called here.
   */
  private SettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BiometricInteractor> biometricRepoProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.biometricRepoProvider = biometricRepoProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The argument order must match the constructor: application, profile interactor, then
    // biometric interactor.
    SettingsViewModel instance = newInstance(applicationProvider.get(), profileInteractorProvider.get(), biometricRepoProvider.get());
    // Runs after construction. It calls the analytics provider once per view model.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BiometricInteractor> biometricRepoProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SettingsViewModel_Factory(applicationProvider, profileInteractorProvider, biometricRepoProvider, analyticsInteractorProvider);
  }

  /**
   * Static construction without providers. It skips the analytics setter, so direct callers must
   * set it themselves.
   */
  public static SettingsViewModel newInstance(Application application,
      ProfileInteractor profileInteractor, BiometricInteractor biometricInteractor) {
    return new SettingsViewModel(application, profileInteractor, biometricInteractor);
  }
}
