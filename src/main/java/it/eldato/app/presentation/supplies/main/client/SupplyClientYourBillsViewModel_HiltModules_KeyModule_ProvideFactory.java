/*
 * Serves the key-set marker for SupplyClientYourBillsViewModel as a Dagger factory. Both get and
 * the static provide delegate to KeyModule.provide, which returns true.
 */
package it.eldato.app.presentation.supplies.main.client;

import dagger.internal.Factory;

public final class SupplyClientYourBillsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the same instance, created lazily when InstanceHolder is first initialized.
   */
  public static SupplyClientYourBillsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupplyClientYourBillsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SupplyClientYourBillsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplyClientYourBillsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
