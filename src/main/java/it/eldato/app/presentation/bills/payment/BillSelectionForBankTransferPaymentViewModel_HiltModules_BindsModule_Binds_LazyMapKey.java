/*
 * Keeps the view model's class name as the string form of BindsModule's lazy map key, together
 * with a field typed to that class.
 */
package it.eldato.app.presentation.bills.payment;

public final class BillSelectionForBankTransferPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BillSelectionForBankTransferPaymentViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.payment.BillSelectionForBankTransferPaymentViewModel";
}
