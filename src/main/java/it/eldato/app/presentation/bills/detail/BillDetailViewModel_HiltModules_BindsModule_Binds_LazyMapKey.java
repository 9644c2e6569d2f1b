/*
 * Holds the string key that stands for BillDetailViewModel in the BindsModule map; it must equal
 * that class's fully qualified name.
 */
package it.eldato.app.presentation.bills.detail;

public final class BillDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BillDetailViewModel keepFieldType;

  @SuppressWarnings({
      "nullness",
      "unused"
  })
  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.detail.BillDetailViewModel";
}
