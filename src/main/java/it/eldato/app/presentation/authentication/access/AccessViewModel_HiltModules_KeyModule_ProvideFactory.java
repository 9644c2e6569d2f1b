/*
 * Supplies KeyModule's constant true value as a Boolean for the key-set entry, and create()
 * returns one shared instance.
 */
package it.eldato.app.presentation.authentication.access;

import dagger.internal.Factory;

@SuppressWarnings("cast")
public final class AccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.valueOf(provide());
  }

  public static AccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccessViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single instance on the first read of INSTANCE, and class
   * initialisation does this only once.
   */
  private static final class InstanceHolder {
    static final AccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
