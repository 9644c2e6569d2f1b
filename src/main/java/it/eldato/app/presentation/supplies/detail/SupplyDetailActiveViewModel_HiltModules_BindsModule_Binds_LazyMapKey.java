/*
 * Holds the view model's fully qualified class name as a lazy map key, next to a static field
 * typed as that class.
 */
package it.eldato.app.presentation.supplies.detail;

public final class SupplyDetailActiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SupplyDetailActiveViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.detail.SupplyDetailActiveViewModel";
}
