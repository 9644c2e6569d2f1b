/*
 * Builds a BiometricCredentialRepositoryImpl from a CredSessionRepository and a
 * BiometricAuthenticationRepository. The second dependency is requested through its interface
 * type, so the graph's binding for that interface chooses the implementation. Each get() resolves
 * both providers and calls the constructor through newInstance. No repository is kept between
 * calls, so any reuse comes from how the graph wraps this factory.
 */
package it.eldato.app.data.repository.authentication.login.biometric;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.authentication.login.biometric.storage.CredSessionRepository;
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricAuthenticationRepository;

public final class BiometricCredentialRepositoryImpl_Factory implements Factory<BiometricCredentialRepositoryImpl> {
  private final Provider<CredSessionRepository> sessionRepositoryProvider;

  /**
   * The field is typed by the interface, so the instance it returns is whatever the graph binds to
   * BiometricAuthenticationRepository.
   */
  private final Provider<BiometricAuthenticationRepository> biometricAuthenticationRepositoryProvider;

  private BiometricCredentialRepositoryImpl_Factory(
      Provider<CredSessionRepository> sessionRepositoryProvider,
      Provider<BiometricAuthenticationRepository> biometricAuthenticationRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.biometricAuthenticationRepositoryProvider = biometricAuthenticationRepositoryProvider;
  }

  @Override
  public BiometricCredentialRepositoryImpl get() {
    // The session repository is resolved first, then the authentication repository. An exception
    // from either provider means no repository is built.
    return newInstance(sessionRepositoryProvider.get(), biometricAuthenticationRepositoryProvider.get());
  }

  public static BiometricCredentialRepositoryImpl_Factory create(
      Provider<CredSessionRepository> sessionRepositoryProvider,
      Provider<BiometricAuthenticationRepository> biometricAuthenticationRepositoryProvider) {
    // The argument order must match the constructor. The two providers have different types, so a
    // swap would fail to compile.
    return new BiometricCredentialRepositoryImpl_Factory(sessionRepositoryProvider, biometricAuthenticationRepositoryProvider);
  }

  public static BiometricCredentialRepositoryImpl newInstance(
      CredSessionRepository sessionRepository,
      BiometricAuthenticationRepository biometricAuthenticationRepository) {
    // Builds the repository from instances already in hand, passed in constructor order.
    return new BiometricCredentialRepositoryImpl(sessionRepository, biometricAuthenticationRepository);
  }
}
