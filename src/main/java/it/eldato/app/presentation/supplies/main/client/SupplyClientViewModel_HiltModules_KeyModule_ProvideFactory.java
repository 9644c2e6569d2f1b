/*
 * Serves the key-set marker for SupplyClientViewModel as a Dagger factory. Both get and provide
 * delegate to KeyModule.provide, which returns true.
 */
package it.eldato.app.presentation.supplies.main.client;

import dagger.internal.Factory;

public final class SupplyClientViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the one shared instance, which is built when InstanceHolder is first
   * loaded.
   */
  public static SupplyClientViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupplyClientViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SupplyClientViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplyClientViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
