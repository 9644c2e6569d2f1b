/*
 * Key name string for the BindsModule entry, equal to AddressSearchViewModel's fully qualified
 * name. Rename both together.
 */
package it.eldato.app.presentation.map.viewModel;

public final class AddressSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddressSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.map.viewModel.AddressSearchViewModel";
}
