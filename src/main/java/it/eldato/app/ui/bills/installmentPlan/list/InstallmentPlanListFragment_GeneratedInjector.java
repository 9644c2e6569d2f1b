/*
 * Single-method contract that hands an implementer an InstallmentPlanListFragment and returns
 * nothing.
 */
package it.eldato.app.ui.bills.installmentPlan.list;

public interface InstallmentPlanListFragment_GeneratedInjector {
  void injectInstallmentPlanListFragment(InstallmentPlanListFragment installmentPlanListFragment);
}
