/*
 * Exposes KeyModule.provide as a stateless Dagger factory of Boolean, where get and the static
 * provide both return KeyModule's constant true. Because it holds no state, create hands out one
 * shared instance, built when InstanceHolder is first initialized.
 */
package it.eldato.app.presentation.supplies.main.client;

import dagger.internal.Factory;

public final class SupplyClientHandleSuppliesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupplyClientHandleSuppliesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupplyClientHandleSuppliesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SupplyClientHandleSuppliesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplyClientHandleSuppliesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
