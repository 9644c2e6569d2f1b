/*
 * Holds the string key that stands for BillElectronicInvoiceViewModel in the BindsModule map; it
 * must equal that class's fully qualified name, including the electronicInvoice package.
 */
package it.eldato.app.presentation.bills.electronicInvoice;

public final class BillElectronicInvoiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BillElectronicInvoiceViewModel keepFieldType;

  @SuppressWarnings({
      "nullness",
      "unused"
  })
  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.electronicInvoice.BillElectronicInvoiceViewModel";
}
