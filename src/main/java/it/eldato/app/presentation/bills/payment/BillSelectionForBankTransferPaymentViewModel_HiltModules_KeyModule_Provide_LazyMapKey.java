/*
 * Holds the view model's fully qualified class name as a string map key, plus a field typed with
 * that class so the type stays referenced.
 */
package it.eldato.app.presentation.bills.payment;

public final class BillSelectionForBankTransferPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BillSelectionForBankTransferPaymentViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.payment.BillSelectionForBankTransferPaymentViewModel";
}
