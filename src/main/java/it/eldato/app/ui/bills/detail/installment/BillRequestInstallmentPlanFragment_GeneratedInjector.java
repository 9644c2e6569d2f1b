/*
 * One void method that accepts a BillRequestInstallmentPlanFragment instance for an implementer to
 * act on.
 */
package it.eldato.app.ui.bills.detail.installment;

public interface BillRequestInstallmentPlanFragment_GeneratedInjector {
  void injectBillRequestInstallmentPlanFragment(
      BillRequestInstallmentPlanFragment billRequestInstallmentPlanFragment);
}
