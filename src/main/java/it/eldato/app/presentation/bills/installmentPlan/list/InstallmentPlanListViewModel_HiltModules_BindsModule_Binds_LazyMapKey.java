/*
 * Gives the list view model's lazy map key as a class name string, with a static field typed as
 * that class.
 */
package it.eldato.app.presentation.bills.installmentPlan.list;

public final class InstallmentPlanListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InstallmentPlanListViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.installmentPlan.list.InstallmentPlanListViewModel";
}
