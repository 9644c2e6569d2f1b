/*
 * Pairs the fully qualified class name of SupplyDetailActiveEnvironmentTcpViewModel, used as a
 * lazy class map key, with a field whose type is that class.
 */
package it.eldato.app.presentation.supplies.detail.environment;

public final class SupplyDetailActiveEnvironmentTcpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SupplyDetailActiveEnvironmentTcpViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.detail.environment.SupplyDetailActiveEnvironmentTcpViewModel" ;
}
