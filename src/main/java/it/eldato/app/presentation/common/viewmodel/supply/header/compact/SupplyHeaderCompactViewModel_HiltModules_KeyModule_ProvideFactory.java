/*
 * Supplies the Boolean entry that KeyModule adds to the key set. create() returns one shared
 * instance held in a nested class, which the JVM initializes on first use. get() boxes the
 * constant returned by KeyModule.provide().
 */
package it.eldato.app.presentation.common.viewmodel.supply.header.compact;

import dagger.internal.Factory;

public final class SupplyHeaderCompactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupplyHeaderCompactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupplyHeaderCompactViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SupplyHeaderCompactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplyHeaderCompactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
