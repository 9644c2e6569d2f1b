/*
 * Holds the fully qualified view model name that serves as the lazy class key for the key-set
 * entry.
 */
package it.eldato.app.presentation.supplies.meterReading.send;

public final class SupplyMeterReadingSendViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.meterReading.send.SupplyMeterReadingSendViewModel";

  static SupplyMeterReadingSendViewModel keepFieldType;
}
