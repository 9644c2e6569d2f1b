/*
 * Stores the view model's class name as the string form of KeyModule's lazy map key, alongside a
 * field typed to that class.
 */
package it.eldato.app.presentation.bills.payment;

public final class BillPaymentMethodBankTransferViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BillPaymentMethodBankTransferViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.payment.BillPaymentMethodBankTransferViewModel";
}
