/*
 * Keeps SupplyListViewModel's fully qualified class name as text, matching the @LazyClassKey on
 * BindsModule.binds.
 */
package it.eldato.app.presentation.supplies.list;

public final class SupplyListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.list.SupplyListViewModel";

  static SupplyListViewModel keepFieldType;
}
