package it.eldato.app.presentation.bills.grouping.list;

/**
 * A class to disambiguate multiple usages of @LazyClassKey. The value of this field is the lazy
 * map key for this binding.
 */
public final class BillGroupingListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BillGroupingListViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name. Moving or renaming the class requires changing it.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.grouping.list.BillGroupingListViewModel";
}
