/*
 * Presents KeyModule.provide() for EquipmentViewModel as a Factory of Boolean, so get() yields
 * true on every call. create() hands out a single shared instance.
 */
package it.eldato.app.presentation.supplies.detail.environment.equipment;

import dagger.internal.Factory;

public final class EquipmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EquipmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EquipmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when create() first reads it, and every later call returns that same
   * object.
   */
  private static final class InstanceHolder {
    static final EquipmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EquipmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
