/*
 * Declares one method that receives a BillRefundSentFragment to inject its dependencies.
 */
package it.eldato.app.ui.bills.refund;

public interface BillRefundSentFragment_GeneratedInjector {
  void injectBillRefundSentFragment(BillRefundSentFragment billRefundSentFragment);
}
