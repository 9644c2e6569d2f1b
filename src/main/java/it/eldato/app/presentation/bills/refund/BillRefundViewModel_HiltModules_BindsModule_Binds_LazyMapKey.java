/*
 * String form of the binds-module map key, with a field that keeps the class type referenced.
 */
package it.eldato.app.presentation.bills.refund;

public final class BillRefundViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BillRefundViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.refund.BillRefundViewModel";
}
