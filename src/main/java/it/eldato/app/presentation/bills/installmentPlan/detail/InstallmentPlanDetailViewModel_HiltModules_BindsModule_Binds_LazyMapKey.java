/*
 * Pairs the detail view model's fully qualified class name, used as the lazy map key, with a
 * static field typed as that class.
 */
package it.eldato.app.presentation.bills.installmentPlan.detail;

public final class InstallmentPlanDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InstallmentPlanDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.installmentPlan.detail.InstallmentPlanDetailViewModel";
}
