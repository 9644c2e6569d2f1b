/*
 * Holds a bill grouping's pec address and recipient code for electronic invoicing.
 */
package it.eldato.app.entity.bill.grouping.electronicinvoice

data class BillElectronicInvoiceData(
    val pec: String,
    val recipientCode: String
)
