/*
 * One void method that accepts a BillRequestInstallmentTypFragment instance for an implementer to
 * act on.
 */
package it.eldato.app.ui.bills.detail.installment;

public interface BillRequestInstallmentTypFragment_GeneratedInjector {
  void injectBillRequestInstallmentTypFragment(
      BillRequestInstallmentTypFragment billRequestInstallmentTypFragment);
}
