/*
 * Key string for the KeyModule entry, matching the BindsModule one and MapViewModel's full name.
 */
package it.eldato.app.presentation.map.viewModel;

public final class MapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MapViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.map.viewModel.MapViewModel";
}
