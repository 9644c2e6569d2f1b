/*
 * Pairs the string key of the BindsModule map entry with a static field typed to the view model
 * class.
 */
package it.eldato.app.presentation.map.services.waterAnalysis;

public final class WaterQualityAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WaterQualityAddressViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.map.services.waterAnalysis.WaterQualityAddressViewModel";
}
