/*
 * Supplies the true value for KeyModule's key-set entry as a Factory<Boolean>, with get and
 * provide both delegating to KeyModule.provide.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.generalValues;

import dagger.internal.Factory;

public final class WaterGeneralValuesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WaterGeneralValuesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WaterGeneralValuesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class means the one shared factory is built only when create first touches it,
   * through class initialization.
   */
  private static final class InstanceHolder {
    static final WaterGeneralValuesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WaterGeneralValuesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
