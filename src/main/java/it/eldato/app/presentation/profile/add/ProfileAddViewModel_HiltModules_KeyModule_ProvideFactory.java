/*
 * Returns the key-set value for ProfileAddViewModel by delegating to KeyModule.provide(); create()
 * shares one instance.
 */
package it.eldato.app.presentation.profile.add;

import dagger.internal.Factory;

public final class ProfileAddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileAddViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built the first time INSTANCE is read, once per class loader.
   */
  private static final class InstanceHolder {
    static final ProfileAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileAddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
