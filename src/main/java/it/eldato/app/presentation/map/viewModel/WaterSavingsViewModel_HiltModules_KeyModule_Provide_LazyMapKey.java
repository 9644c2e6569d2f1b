/*
 * Stores as a string the fully qualified WaterSavingsViewModel class name used for the lazy map
 * key of KeyModule.provide.
 */
package it.eldato.app.presentation.map.viewModel;

public final class WaterSavingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.map.viewModel.WaterSavingsViewModel";

  static WaterSavingsViewModel keepFieldType;
}
