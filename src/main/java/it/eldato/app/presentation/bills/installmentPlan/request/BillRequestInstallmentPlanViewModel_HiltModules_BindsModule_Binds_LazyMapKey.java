/*
 * Pairs the view model's fully qualified name, used as the lazy key of the bindings map entry,
 * with a static field typed by that class.
 */
package it.eldato.app.presentation.bills.installmentPlan.request;

public final class BillRequestInstallmentPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BillRequestInstallmentPlanViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.installmentPlan.request.BillRequestInstallmentPlanViewModel";
}
