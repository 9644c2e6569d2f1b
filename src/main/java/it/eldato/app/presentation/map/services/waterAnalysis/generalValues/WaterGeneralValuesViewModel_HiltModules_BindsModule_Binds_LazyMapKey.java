/*
 * Names the view model class as a string for BindsModule's lazy map key, and keepFieldType holds a
 * typed reference to that class.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.generalValues;

public final class WaterGeneralValuesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WaterGeneralValuesViewModel keepFieldType;
  public static String lazyClassKeyName = "it.eldato.app.presentation.map.services.waterAnalysis.generalValues.WaterGeneralValuesViewModel";
}
