/*
 * Supplies the constant true for MeterReadingSendMonoMeasurementViewModel's key-set entry, taking
 * it from KeyModule.provide().
 */
package it.eldato.app.presentation.supplies.meterReading.send;

import dagger.internal.Factory;

public final class MeterReadingSendMonoMeasurementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MeterReadingSendMonoMeasurementViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Hands back one shared instance, which the holder class creates once, on its first load.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MeterReadingSendMonoMeasurementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MeterReadingSendMonoMeasurementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeterReadingSendMonoMeasurementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
