/*
 * Builds BiometricPromptDelegateImpl objects for Dagger. create stores a Context provider and a
 * BiometricInteractor provider, and each get call pulls one value from each and passes both to
 * newInstance, which runs the constructor.
 */
package it.eldato.app.presentation.authentication.login.biometric;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.authentication.login.biometric.BiometricInteractor;

public final class BiometricPromptDelegateImpl_Factory implements Factory<BiometricPromptDelegateImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<BiometricInteractor> biometricAuthInteractorProvider;

  private BiometricPromptDelegateImpl_Factory(Provider<Context> contextProvider,
      Provider<BiometricInteractor> biometricAuthInteractorProvider) {
    this.contextProvider = contextProvider;
    this.biometricAuthInteractorProvider = biometricAuthInteractorProvider;
  }

  @Override
  public BiometricPromptDelegateImpl get() {
    // Nothing is cached here, so every get builds a new delegate from whatever the two providers
    // return at that moment.
    return newInstance(contextProvider.get(), biometricAuthInteractorProvider.get());
  }

  public static BiometricPromptDelegateImpl_Factory create(Provider<Context> contextProvider,
      Provider<BiometricInteractor> biometricAuthInteractorProvider) {
    return new BiometricPromptDelegateImpl_Factory(contextProvider, biometricAuthInteractorProvider);
  }

  /**
   * Lets code that already holds both objects build a delegate directly, with no providers
   * involved.
   */
  public static BiometricPromptDelegateImpl newInstance(Context context,
      BiometricInteractor biometricAuthInteractor) {
    return new BiometricPromptDelegateImpl(context, biometricAuthInteractor);
  }
}
