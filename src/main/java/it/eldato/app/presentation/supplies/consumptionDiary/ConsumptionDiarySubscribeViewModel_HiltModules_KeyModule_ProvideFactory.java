/*
 * Dagger Factory for KeyModule's key-set entry. It always yields the constant true by delegating
 * to KeyModule.provide.
 */
package it.eldato.app.presentation.supplies.consumptionDiary;

import dagger.internal.Factory;

public final class ConsumptionDiarySubscribeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConsumptionDiarySubscribeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same stateless instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsumptionDiarySubscribeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created on the first create call, and class initialisation makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    static final ConsumptionDiarySubscribeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsumptionDiarySubscribeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
