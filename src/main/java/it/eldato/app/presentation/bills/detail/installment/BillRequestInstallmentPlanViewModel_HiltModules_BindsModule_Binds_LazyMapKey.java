/*
 * Gives the BindsModule map key as the view model's fully qualified class name, and keepFieldType
 * holds a field typed to that class.
 */
package it.eldato.app.presentation.bills.detail.installment;

public final class BillRequestInstallmentPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.detail.installment.BillRequestInstallmentPlanViewModel";

  static BillRequestInstallmentPlanViewModel keepFieldType;
}
