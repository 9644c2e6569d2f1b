/*
 * Supplies BiometricInteractorImpl instances, which depend on a biometric authentication
 * repository and an account repository. create captures the two providers, and they are only
 * resolved inside get. Each get call therefore yields a new interactor built by newInstance.
 */
package it.eldato.app.business.authentication.login.biometric;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.account.AccountRepository;
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricAuthenticationRepository;

public final class BiometricInteractorImpl_Factory implements Factory<BiometricInteractorImpl> {
  private final Provider<BiometricAuthenticationRepository> biometricRepoProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Reachable only through create. It stores providers rather than repositories, so no repository
   * is obtained until an interactor is requested.
   */
  private BiometricInteractorImpl_Factory(
      Provider<BiometricAuthenticationRepository> biometricRepoProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.biometricRepoProvider = biometricRepoProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * The biometric provider is resolved before the account provider because arguments are evaluated
   * left to right.
   */
  @Override
  public BiometricInteractorImpl get() {
    return newInstance(biometricRepoProvider.get(), accountRepositoryProvider.get());
  }

  public static BiometricInteractorImpl_Factory create(
      Provider<BiometricAuthenticationRepository> biometricRepoProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new BiometricInteractorImpl_Factory(biometricRepoProvider, accountRepositoryProvider);
  }

  public static BiometricInteractorImpl newInstance(BiometricAuthenticationRepository biometricRepo,
      AccountRepository accountRepository) {
    return new BiometricInteractorImpl(biometricRepo, accountRepository);
  }
}
