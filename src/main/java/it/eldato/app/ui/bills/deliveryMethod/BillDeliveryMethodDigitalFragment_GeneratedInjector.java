/*
 * One void method that accepts a BillDeliveryMethodDigitalFragment instance for an implementer to
 * act on.
 */
package it.eldato.app.ui.bills.deliveryMethod;

public interface BillDeliveryMethodDigitalFragment_GeneratedInjector {
  void injectBillDeliveryMethodDigitalFragment(
      BillDeliveryMethodDigitalFragment billDeliveryMethodDigitalFragment);
}
