/*
 * One void method that accepts an InstallmentPlanDetailFragment instance for an implementer to act
 * on.
 */
package it.eldato.app.ui.bills.installmentPlan.detail;

public interface InstallmentPlanDetailFragment_GeneratedInjector {
  void injectInstallmentPlanDetailFragment(
      InstallmentPlanDetailFragment installmentPlanDetailFragment);
}
