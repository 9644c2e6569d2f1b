/*
 * Serves the KeyModule key-set entry for SendEnvironmentRequestViewModel as a Dagger factory. get
 * and the static provide both delegate to KeyModule.provide, which returns true. create returns
 * one shared instance instead of a new factory each time.
 */
package it.eldato.app.presentation.support.requestSupport.environment;

import dagger.internal.Factory;

public final class SendEnvironmentRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SendEnvironmentRequestViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SendEnvironmentRequestViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Builds the single instance lazily on first access from create. This relies on JVM class
   * initialization running only once.
   */
  private static final class InstanceHolder {
    static final SendEnvironmentRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendEnvironmentRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
