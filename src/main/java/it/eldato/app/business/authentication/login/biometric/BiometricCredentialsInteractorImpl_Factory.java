/*
 * Assembles BiometricCredentialsInteractorImpl from three repositories: biometric authentication,
 * biometric credential storage and login. create stores one provider per dependency through the
 * private constructor. get pulls one value from each provider and hands them to newInstance.
 * newInstance holds the only constructor call and can also build the interactor from repositories
 * the caller already has.
 */
package it.eldato.app.business.authentication.login.biometric;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.authentication.login.LoginRepository;
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricAuthenticationRepository;
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricCredentialRepository;

public final class BiometricCredentialsInteractorImpl_Factory implements Factory<BiometricCredentialsInteractorImpl> {
  private final Provider<BiometricAuthenticationRepository> biometricRepoProvider;

  private final Provider<BiometricCredentialRepository> biometricCredentialRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * Private, so instances come only from create. The three providers are stored as given and are
   * not called until get runs.
   */
  private BiometricCredentialsInteractorImpl_Factory(
      Provider<BiometricAuthenticationRepository> biometricRepoProvider,
      Provider<BiometricCredentialRepository> biometricCredentialRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.biometricRepoProvider = biometricRepoProvider;
    this.biometricCredentialRepositoryProvider = biometricCredentialRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the biometric authentication provider is
   * queried first, then the credential provider, then the login provider. If a provider throws,
   * the later ones are never called and no interactor is built.
   */
  @Override
  public BiometricCredentialsInteractorImpl get() {
    return newInstance(biometricRepoProvider.get(), biometricCredentialRepositoryProvider.get(), loginRepositoryProvider.get());
  }

  public static BiometricCredentialsInteractorImpl_Factory create(
      Provider<BiometricAuthenticationRepository> biometricRepoProvider,
      Provider<BiometricCredentialRepository> biometricCredentialRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new BiometricCredentialsInteractorImpl_Factory(biometricRepoProvider, biometricCredentialRepositoryProvider, loginRepositoryProvider);
  }

  /**
   * Argument order must match the BiometricCredentialsInteractorImpl constructor. All three
   * parameter types differ, so a swapped argument will not compile.
   */
  public static BiometricCredentialsInteractorImpl newInstance(
      BiometricAuthenticationRepository biometricRepo,
      BiometricCredentialRepository biometricCredentialRepository,
      LoginRepository loginRepository) {
    return new BiometricCredentialsInteractorImpl(biometricRepo, biometricCredentialRepository, loginRepository);
  }
}
