/*
 * Holds KeyModule's lazy map key as the view model's fully qualified class name, next to a static
 * field of that type.
 */
package it.eldato.app.presentation.supplies.main;

public final class SupplyGuestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SupplyGuestViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.main.SupplyGuestViewModel";
}
