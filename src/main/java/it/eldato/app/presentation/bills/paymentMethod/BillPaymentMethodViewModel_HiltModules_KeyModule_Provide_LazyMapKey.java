/*
 * String form of the key-module map key, with a field that keeps the class type referenced.
 */
package it.eldato.app.presentation.bills.paymentMethod;

public final class BillPaymentMethodViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BillPaymentMethodViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.paymentMethod.BillPaymentMethodViewModel";
}
