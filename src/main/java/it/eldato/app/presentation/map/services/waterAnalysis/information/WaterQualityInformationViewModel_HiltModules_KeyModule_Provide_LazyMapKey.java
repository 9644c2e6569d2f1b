/*
 * Key string for the KeyModule entry. It must stay equal to the ViewModel's fully qualified name
 * and to the BindsModule key string.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.information;

public final class WaterQualityInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WaterQualityInformationViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.map.services.waterAnalysis.information.WaterQualityInformationViewModel";
}
