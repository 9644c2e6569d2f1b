package it.eldato.app.presentation.bills.grouping.detail;

/**
 * A class to disambiguate multiple usages of @LazyClassKey. The value of this field is the lazy
 * map key for this binding.
 */
public final class BillGroupingDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BillGroupingDetailViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name. Renaming or moving the class requires changing this
   * string.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.grouping.detail.BillGroupingDetailViewModel";
}
