/*
 * Single-method contract that hands an implementer a BillElectronicInvoiceFragment and returns
 * nothing.
 */
package it.eldato.app.ui.bills.electronicInvoice;

public interface BillElectronicInvoiceFragment_GeneratedInjector {
  void injectBillElectronicInvoiceFragment(
      BillElectronicInvoiceFragment billElectronicInvoiceFragment);
}
