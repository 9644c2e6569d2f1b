/*
 * Serves the key-set marker for SupplyClientYourSuppliesViewModel as a Dagger factory. Both get
 * and the static provide delegate to KeyModule.provide, which returns true.
 */
package it.eldato.app.presentation.supplies.main.client;

import dagger.internal.Factory;

public final class SupplyClientYourSuppliesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns one shared instance, created lazily when InstanceHolder is first
   * initialized.
   */
  public static SupplyClientYourSuppliesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupplyClientYourSuppliesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SupplyClientYourSuppliesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplyClientYourSuppliesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
