/*
 * Holds the class name string that serves as BindsModule's lazy map key, plus an unassigned field
 * naming the view model type.
 */
package it.eldato.app.presentation.supplies.main.client;

public final class SupplyClientHandleSuppliesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.main.client.SupplyClientHandleSuppliesViewModel";

  static SupplyClientHandleSuppliesViewModel keepFieldType;
}
