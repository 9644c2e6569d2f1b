/*
 * Holds the filters view model's class name string, matching the binds-side holder, beside a field
 * typed as that view model.
 */
package it.eldato.app.presentation.bills.installmentPlan.list;

public final class InstallmentListFiltersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InstallmentListFiltersViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.installmentPlan.list.InstallmentListFiltersViewModel";
}
