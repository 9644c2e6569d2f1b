/*
 * Supplies KeyModule's Boolean to Dagger. get calls provide, which forwards to KeyModule.provide,
 * so each call returns true.
 */
package it.eldato.app.presentation.map.services.waterAnalysis;

import dagger.internal.Factory;

public final class WaterQualityAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WaterQualityAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller receives the same stateless instance from the holder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WaterQualityAddressViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised only on first use by create, and class initialisation builds
   * INSTANCE once.
   */
  private static final class InstanceHolder {
    static final WaterQualityAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WaterQualityAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
