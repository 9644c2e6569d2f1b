/*
 * Holds the view model's class name as the string form of KeyModule's lazy map key, plus a field
 * typed to that class.
 */
package it.eldato.app.presentation.bills.payment;

public final class BillPaymentExecuteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BillPaymentExecuteViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.payment.BillPaymentExecuteViewModel";
}
