/*
 * One void method through which an implementer receives an InstallmentListFiltersBottomsheet
 * instance, with no result returned.
 */
package it.eldato.app.ui.bills.installmentPlan.list.filters;

public interface InstallmentListFiltersBottomsheet_GeneratedInjector {
  void injectInstallmentListFiltersBottomsheet(
      InstallmentListFiltersBottomsheet installmentListFiltersBottomsheet);
}
