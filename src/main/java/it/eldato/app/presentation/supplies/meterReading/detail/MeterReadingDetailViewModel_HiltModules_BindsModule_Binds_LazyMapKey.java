/*
 * Holds the view model's fully qualified class name as the string key for BindsModule's lazy
 * class-key map entry, together with a field typed with that class.
 */
package it.eldato.app.presentation.supplies.meterReading.detail;

public final class MeterReadingDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.meterReading.detail.MeterReadingDetailViewModel";

  static MeterReadingDetailViewModel keepFieldType;
}
