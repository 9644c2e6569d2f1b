/*
 * Pairs the string key of the KeyModule key-set entry with a static field typed to the view model
 * class.
 */
package it.eldato.app.presentation.map.services.waterAnalysis;

public final class ServicesWaterQualityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ServicesWaterQualityViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.map.services.waterAnalysis.ServicesWaterQualityViewModel";
}
