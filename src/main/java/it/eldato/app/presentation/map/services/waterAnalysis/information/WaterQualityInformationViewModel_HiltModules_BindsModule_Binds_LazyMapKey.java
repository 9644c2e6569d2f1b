/*
 * Holds the name string used as the lazy class key for the BindsModule entry. It must equal the
 * ViewModel's fully qualified name.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.information;

public final class WaterQualityInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WaterQualityInformationViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.map.services.waterAnalysis.information.WaterQualityInformationViewModel";
}
