/*
 * Holds the class name string that serves as KeyModule's lazy map key, plus an unassigned field
 * naming the view model type.
 */
package it.eldato.app.presentation.supplies.main.client;

public final class SupplyClientHandleSuppliesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.main.client.SupplyClientHandleSuppliesViewModel";

  static SupplyClientHandleSuppliesViewModel keepFieldType;
}
