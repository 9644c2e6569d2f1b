/*
 * One void method that accepts a BillDeliveryMethodPaperFragment instance for an implementer to
 * act on.
 */
package it.eldato.app.ui.bills.deliveryMethod;

public interface BillDeliveryMethodPaperFragment_GeneratedInjector {
  void injectBillDeliveryMethodPaperFragment(
      BillDeliveryMethodPaperFragment billDeliveryMethodPaperFragment);
}
