/*
 * Names the class used as the lazy key of the bindings map entry, beside a static field typed by
 * it.
 */
package it.eldato.app.presentation.bills.list;

public final class BillListFiltersViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BillListFiltersViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.list.BillListFiltersViewModel";
}
