/*
 * Holds SupplyDetailActiveEnvironmentTcpViewModel's fully qualified class name as the string key
 * of its lazy ViewModel map binding.
 */
package it.eldato.app.presentation.supplies.detail.environment;

public final class SupplyDetailActiveEnvironmentTcpViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.detail.environment.SupplyDetailActiveEnvironmentTcpViewModel";

  static SupplyDetailActiveEnvironmentTcpViewModel keepFieldType;
}
