/*
 * Holds BindsModule's lazy map key as the view model's fully qualified class name, next to a
 * static field of that type.
 */
package it.eldato.app.presentation.supplies.main;

public final class SupplyProspectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SupplyProspectViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.main.SupplyProspectViewModel";
}
