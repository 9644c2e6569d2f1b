/*
 * Names the view model class as a string for KeyModule's lazy map key, matching the BindsModule
 * key, and keepFieldType refers to the class type.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.error;

public final class WaterAnalysisNoContentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WaterAnalysisNoContentViewModel keepFieldType;
  public static String lazyClassKeyName = "it.eldato.app.presentation.map.services.waterAnalysis.error.WaterAnalysisNoContentViewModel";
}
