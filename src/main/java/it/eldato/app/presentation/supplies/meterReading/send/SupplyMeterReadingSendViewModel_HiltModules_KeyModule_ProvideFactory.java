/*
 * Supplies the constant true for SupplyMeterReadingSendViewModel's key-set entry, taking it from
 * KeyModule.provide().
 */
package it.eldato.app.presentation.supplies.meterReading.send;

import dagger.internal.Factory;

public final class SupplyMeterReadingSendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupplyMeterReadingSendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns a single shared instance, built once when the holder class first loads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupplyMeterReadingSendViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SupplyMeterReadingSendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplyMeterReadingSendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
