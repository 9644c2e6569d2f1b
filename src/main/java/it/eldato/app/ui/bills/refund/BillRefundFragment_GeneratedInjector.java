/*
 * Declares one method that receives a BillRefundFragment to inject its dependencies.
 */
package it.eldato.app.ui.bills.refund;

public interface BillRefundFragment_GeneratedInjector {
  void injectBillRefundFragment(BillRefundFragment billRefundFragment);
}
