/*
 * Supplies the key-set flag for FixVarMonthlyConsumptionsViewModel. get and the static provide
 * both delegate to KeyModule.provide, and create returns one shared factory instance.
 */
package it.eldato.app.presentation.fixVar;

import dagger.internal.Factory;

public final class FixVarMonthlyConsumptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FixVarMonthlyConsumptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FixVarMonthlyConsumptionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created only when create first loads this holder class, and JVM class
   * initialization guarantees a single, thread-safe construction.
   */
  private static final class InstanceHolder {
    static final FixVarMonthlyConsumptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FixVarMonthlyConsumptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
