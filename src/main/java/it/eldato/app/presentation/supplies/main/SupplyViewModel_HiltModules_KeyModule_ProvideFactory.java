/*
 * Provides the Boolean entry for KeyModule's key-set binding by delegating to KeyModule.provide().
 * create() returns one shared instance kept in a nested holder class, which the JVM initializes on
 * first access.
 */
package it.eldato.app.presentation.supplies.main;

import dagger.internal.Factory;

public final class SupplyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // provide() returns a primitive boolean, which is autoboxed here to satisfy Factory<Boolean>.
    return provide();
  }

  public static SupplyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupplyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SupplyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
