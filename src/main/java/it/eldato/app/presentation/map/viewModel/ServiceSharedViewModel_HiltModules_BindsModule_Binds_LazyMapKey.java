/*
 * Stores as a string the fully qualified ServiceSharedViewModel class name used for the lazy map
 * key of BindsModule.binds.
 */
package it.eldato.app.presentation.map.viewModel;

public final class ServiceSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.map.viewModel.ServiceSharedViewModel";

  static ServiceSharedViewModel keepFieldType;
}
