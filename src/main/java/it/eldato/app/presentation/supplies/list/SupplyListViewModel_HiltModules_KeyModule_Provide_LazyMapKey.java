/*
 * Keeps SupplyListViewModel's fully qualified class name as text, matching the @LazyClassKey on
 * KeyModule.provide.
 */
package it.eldato.app.presentation.supplies.list;

public final class SupplyListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.list.SupplyListViewModel";

  static SupplyListViewModel keepFieldType;
}
