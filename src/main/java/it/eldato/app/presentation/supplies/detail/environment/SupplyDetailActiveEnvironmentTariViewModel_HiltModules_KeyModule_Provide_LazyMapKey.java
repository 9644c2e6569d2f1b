/*
 * Holds SupplyDetailActiveEnvironmentTariViewModel's fully qualified class name, the string key
 * for its lazy key-set entry.
 */
package it.eldato.app.presentation.supplies.detail.environment;

public final class SupplyDetailActiveEnvironmentTariViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.detail.environment.SupplyDetailActiveEnvironmentTariViewModel";

  static SupplyDetailActiveEnvironmentTariViewModel keepFieldType;
}
