/*
 * Holds the fully qualified view model name that acts as the lazy class key for the binds map
 * entry.
 */
package it.eldato.app.presentation.supplies.meterReading.send;

public final class MeterReadingSendMonoMeasurementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.meterReading.send.MeterReadingSendMonoMeasurementViewModel";

  static MeterReadingSendMonoMeasurementViewModel keepFieldType;
}
