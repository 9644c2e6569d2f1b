/*
 * Repeats the list view model's class name string as the key-set key, next to a field typed as the
 * view model.
 */
package it.eldato.app.presentation.bills.installmentPlan.list;

public final class InstallmentPlanListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InstallmentPlanListViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.installmentPlan.list.InstallmentPlanListViewModel";
}
