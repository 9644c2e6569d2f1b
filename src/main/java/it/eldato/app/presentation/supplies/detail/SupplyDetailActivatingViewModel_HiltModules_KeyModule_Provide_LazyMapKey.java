/*
 * Pairs the view model's fully qualified class name, used as a lazy map key, with a static field
 * typed as that class.
 */
package it.eldato.app.presentation.supplies.detail;

public final class SupplyDetailActivatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SupplyDetailActivatingViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.detail.SupplyDetailActivatingViewModel";
}
