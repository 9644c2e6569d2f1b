/*
 * Holds SupplyDetailViewModel's class name as the string key of its lazy ViewModel map entry.
 */
package it.eldato.app.presentation.supplies.detail;

public final class SupplyDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.detail.SupplyDetailViewModel";

  static SupplyDetailViewModel keepFieldType;
}
