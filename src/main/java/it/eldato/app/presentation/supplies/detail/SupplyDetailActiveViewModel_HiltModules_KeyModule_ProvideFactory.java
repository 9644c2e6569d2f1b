/*
 * Supplies the Boolean key-set marker for SupplyDetailActiveViewModel by delegating to
 * KeyModule.provide, so get always returns true, boxed.
 */
package it.eldato.app.presentation.supplies.detail;

import dagger.internal.Factory;

public final class SupplyDetailActiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so one shared instance is returned. It is created on first use
   * through the InstanceHolder class.
   */
  public static SupplyDetailActiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupplyDetailActiveViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SupplyDetailActiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplyDetailActiveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
