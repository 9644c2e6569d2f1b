/*
 * Supplies a BiometricManager to the Dagger graph by passing an application Context to
 * BiometricAuthenticationModule. Calling get() asks the context provider for a Context, hands it
 * to the module's provider method, and rejects a null result.
 */
package it.eldato.app.data.repository.authentication.di;

import android.content.Context;

import androidx.biometric.BiometricManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BiometricAuthenticationModule_ProvideBiometricManagerFactory implements Factory<BiometricManager> {
  private final BiometricAuthenticationModule module;

  private final Provider<Context> appContextProvider;

  private BiometricAuthenticationModule_ProvideBiometricManagerFactory(
      BiometricAuthenticationModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BiometricManager get() {
    // The Context is fetched again on every call, so the factory keeps no BiometricManager between
    // calls.
    return provideBiometricManager(module, appContextProvider.get());
  }

  public static BiometricAuthenticationModule_ProvideBiometricManagerFactory create(
      BiometricAuthenticationModule module, Provider<Context> appContextProvider) {
    return new BiometricAuthenticationModule_ProvideBiometricManagerFactory(module, appContextProvider);
  }

  public static BiometricManager provideBiometricManager(BiometricAuthenticationModule module,
      Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never get a null manager.
    return Preconditions.checkNotNullFromProvides(module.provideBiometricManager(appContext));
  }
}
