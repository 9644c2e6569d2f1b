/*
 * Presents KeyModule.provide as a Factory<Boolean>. create hands out one shared instance stored in
 * InstanceHolder. get and provide both forward to KeyModule.provide, so every call returns true.
 */
package it.eldato.app.presentation.authentication.registration;

import dagger.internal.Factory;

public final class RegistrationTYPViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationTYPViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationTYPViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when InstanceHolder is first initialized, on the first create call, and JVM
   * class initialization runs it once.
   */
  private static final class InstanceHolder {
    static final RegistrationTYPViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationTYPViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
