/*
 * Gives the class name used as the lazy key of the key-set entry, with a typed static field.
 */
package it.eldato.app.presentation.bills.list;

public final class BillListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BillListViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.list.BillListViewModel";
}
