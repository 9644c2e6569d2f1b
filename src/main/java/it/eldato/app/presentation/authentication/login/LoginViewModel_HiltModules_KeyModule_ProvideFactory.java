/*
 * Dagger factory of a Boolean that needs no inputs. get() and the static provide() both return
 * what LoginViewModel_HiltModules.KeyModule.provide() gives; get() boxes it.
 */
package it.eldato.app.presentation.authentication.login;

import dagger.internal.Factory;

public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, since the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first use, so INSTANCE is built lazily and once, with the
   * JVM guarding that initialization.
   */
  private static final class InstanceHolder {
    static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
