/*
 * Supplies KeyModule's map entry as one shared, stateless Factory. get boxes the result of
 * KeyModule.provide, which returns true.
 */
package it.eldato.app.presentation.authentication.registration;

import dagger.internal.Factory;

public final class RegistrationAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationAddressViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class builds INSTANCE on create's first call, and the JVM's class initialization
   * keeps it to a single object.
   */
  private static final class InstanceHolder {
    static final RegistrationAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
