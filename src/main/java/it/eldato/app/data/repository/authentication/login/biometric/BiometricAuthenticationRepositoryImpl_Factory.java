/*
 * Builds a BiometricAuthenticationRepositoryImpl from two dependencies: a BiometricManager and a
 * CredSessionRepository. Each get() resolves both providers and hands them to newInstance, which
 * calls the constructor. No instance is cached here, so any sharing comes from how the graph wraps
 * this factory.
 */
package it.eldato.app.data.repository.authentication.login.biometric;

import androidx.biometric.BiometricManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.authentication.login.biometric.storage.CredSessionRepository;

public final class BiometricAuthenticationRepositoryImpl_Factory implements Factory<BiometricAuthenticationRepositoryImpl> {
  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<CredSessionRepository> sessionRepositoryProvider;

  private BiometricAuthenticationRepositoryImpl_Factory(
      Provider<BiometricManager> biometricManagerProvider,
      Provider<CredSessionRepository> sessionRepositoryProvider) {
    this.biometricManagerProvider = biometricManagerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public BiometricAuthenticationRepositoryImpl get() {
    // The manager is resolved before the session repository. Each call builds a new repository
    // from the providers' current results.
    return newInstance(biometricManagerProvider.get(), sessionRepositoryProvider.get());
  }

  public static BiometricAuthenticationRepositoryImpl_Factory create(
      Provider<BiometricManager> biometricManagerProvider,
      Provider<CredSessionRepository> sessionRepositoryProvider) {
    // The graph calls this once at setup to hold the two providers for later get() calls.
    return new BiometricAuthenticationRepositoryImpl_Factory(biometricManagerProvider, sessionRepositoryProvider);
  }

  public static BiometricAuthenticationRepositoryImpl newInstance(
      BiometricManager biometricManager, CredSessionRepository sessionRepository) {
    // Builds the repository from instances already in hand, without going through providers.
    return new BiometricAuthenticationRepositoryImpl(biometricManager, sessionRepository);
  }
}
