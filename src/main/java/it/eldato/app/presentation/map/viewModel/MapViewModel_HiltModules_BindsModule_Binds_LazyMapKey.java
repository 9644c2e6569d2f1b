/*
 * Lazy key string for the BindsModule entry. It equals MapViewModel's fully qualified name.
 */
package it.eldato.app.presentation.map.viewModel;

public final class MapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MapViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.map.viewModel.MapViewModel";
}
