/*
 * Dagger Factory for KeyModule's key-set entry. It always yields true by delegating to
 * KeyModule.provide.
 */
package it.eldato.app.presentation.supplies.consumptionDiary;

import dagger.internal.Factory;

public final class ConsumptionDiaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConsumptionDiaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same stateless instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsumptionDiaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created on the first create call, and class initialisation makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    static final ConsumptionDiaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsumptionDiaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
