/*
 * One void method through which an implementer receives a
 * BillDeliveryMethodPaperEditAddressFragment instance, with no result returned.
 */
package it.eldato.app.ui.bills.deliveryMethod;

public interface BillDeliveryMethodPaperEditAddressFragment_GeneratedInjector {
  void injectBillDeliveryMethodPaperEditAddressFragment(
      BillDeliveryMethodPaperEditAddressFragment billDeliveryMethodPaperEditAddressFragment);
}
