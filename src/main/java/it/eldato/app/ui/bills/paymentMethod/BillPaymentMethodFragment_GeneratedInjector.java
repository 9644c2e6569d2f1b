/*
 * Declares one method that receives a BillPaymentMethodFragment to inject its dependencies.
 */
package it.eldato.app.ui.bills.paymentMethod;

public interface BillPaymentMethodFragment_GeneratedInjector {
  void injectBillPaymentMethodFragment(BillPaymentMethodFragment billPaymentMethodFragment);
}
