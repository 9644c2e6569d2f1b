/*
 * Holds the view model's fully qualified class name as the string key for KeyModule's lazy
 * class-key map entry, together with a field typed with that class.
 */
package it.eldato.app.presentation.supplies.meterReading.list;

public final class MeterReadingListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.meterReading.list.MeterReadingListViewModel";

  static MeterReadingListViewModel keepFieldType;
}
