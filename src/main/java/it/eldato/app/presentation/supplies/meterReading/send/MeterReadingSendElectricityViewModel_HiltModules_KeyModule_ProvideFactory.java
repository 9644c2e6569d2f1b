/*
 * Supplies the constant true for the key-set entry of MeterReadingSendElectricityViewModel, taking
 * it from KeyModule.provide().
 */
package it.eldato.app.presentation.supplies.meterReading.send;

import dagger.internal.Factory;

public final class MeterReadingSendElectricityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MeterReadingSendElectricityViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns one shared instance that the holder class creates once, when it is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MeterReadingSendElectricityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MeterReadingSendElectricityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeterReadingSendElectricityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
