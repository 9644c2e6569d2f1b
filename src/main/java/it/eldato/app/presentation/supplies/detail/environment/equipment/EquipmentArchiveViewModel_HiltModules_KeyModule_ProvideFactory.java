/*
 * Exposes KeyModule.provide() for EquipmentArchiveViewModel as a Factory of Boolean, so get()
 * always returns true. create() returns one shared instance.
 */
package it.eldato.app.presentation.supplies.detail.environment.equipment;

import dagger.internal.Factory;

public final class EquipmentArchiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EquipmentArchiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EquipmentArchiveViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built once, when create() first reads INSTANCE, and reused for every later call.
   */
  private static final class InstanceHolder {
    static final EquipmentArchiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EquipmentArchiveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
