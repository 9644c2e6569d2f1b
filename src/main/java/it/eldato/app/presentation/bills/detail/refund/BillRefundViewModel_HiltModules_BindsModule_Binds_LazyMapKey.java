/*
 * Gives the BindsModule map key as BillRefundViewModel's qualified class name, with a field typed
 * to that class.
 */
package it.eldato.app.presentation.bills.detail.refund;

public final class BillRefundViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.detail.refund.BillRefundViewModel";

  static BillRefundViewModel keepFieldType;
}
