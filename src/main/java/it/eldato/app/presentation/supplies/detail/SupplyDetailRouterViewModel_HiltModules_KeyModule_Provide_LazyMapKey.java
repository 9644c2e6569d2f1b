/*
 * Holds the view model's fully qualified class name as a lazy map key, next to a static field
 * typed as that class.
 */
package it.eldato.app.presentation.supplies.detail;

public final class SupplyDetailRouterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SupplyDetailRouterViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.detail.SupplyDetailRouterViewModel";
}
