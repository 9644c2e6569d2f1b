/*
 * Single-method contract that hands an implementer a BillRefundFragment and returns nothing.
 */
package it.eldato.app.ui.bills.detail.refund;

public interface BillRefundFragment_GeneratedInjector {
  void injectBillRefundFragment(BillRefundFragment billRefundFragment);
}
