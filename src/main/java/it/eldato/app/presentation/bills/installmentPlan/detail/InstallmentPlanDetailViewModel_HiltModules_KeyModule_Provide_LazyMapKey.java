/*
 * Holds the same class name string as the binds-side key holder, next to a field typed as the
 * detail view model.
 */
package it.eldato.app.presentation.bills.installmentPlan.detail;

public final class InstallmentPlanDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InstallmentPlanDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.installmentPlan.detail.InstallmentPlanDetailViewModel";
}
