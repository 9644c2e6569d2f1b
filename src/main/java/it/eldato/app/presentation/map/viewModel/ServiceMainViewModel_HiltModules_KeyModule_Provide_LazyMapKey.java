/*
 * Stores as a string the fully qualified ServiceMainViewModel class name used for the lazy map key
 * of KeyModule.provide.
 */
package it.eldato.app.presentation.map.viewModel;

public final class ServiceMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.map.viewModel.ServiceMainViewModel";

  static ServiceMainViewModel keepFieldType;
}
