/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, so get() always yields a boxed true. create()
 * hands out one shared instance kept in a nested holder class, which the JVM initializes on first
 * access only.
 */
package it.eldato.app.presentation.authentication.registration.guest;

import dagger.internal.Factory;

public final class RegistrationGuestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationGuestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationGuestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RegistrationGuestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationGuestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
