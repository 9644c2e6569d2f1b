/*
 * Supplies the key-set flag for FixVarConsumptionsViewModel. get and the static provide both
 * delegate to KeyModule.provide, while create hands out one shared factory.
 */
package it.eldato.app.presentation.fixVar;

import dagger.internal.Factory;

public final class FixVarConsumptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FixVarConsumptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FixVarConsumptionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create first loads this holder, and JVM class initialization makes
   * that creation happen once, thread-safely.
   */
  private static final class InstanceHolder {
    static final FixVarConsumptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FixVarConsumptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
