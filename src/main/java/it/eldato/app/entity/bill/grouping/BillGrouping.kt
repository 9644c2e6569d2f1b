/*
 * Holds one bill grouping as immutable value data: its services, address, payment and delivery
 * methods, owner identity and optional electronic-invoice data, which may be null.
 */
package it.eldato.app.entity.bill.grouping

import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethod
import it.eldato.app.entity.bill.grouping.electronicinvoice.BillElectronicInvoiceData
import it.eldato.app.entity.bill.payment.PaymentMethod
import it.eldato.app.entity.supply.SupplyType

data class BillGrouping(
    val id: String,
    val serviceList: List<SupplyType>,
    val address: Address,
    val paymentMethod: PaymentMethod,
    val eInvoicingData: BillElectronicInvoiceData?,
    val billDeliveryMethod: BillDeliveryMethod,
    val ownerData: OwnerData
) {

    data class OwnerData(
        val firstName: String,
        val lastName: String,
        val taxCodeOrVatNumber: String
    )

    /**
     * Data class equality compares both id and value, so two addresses with identical text but
     * different ids stay distinct in lists and filters.
     */
    data class Address(
        val id: String,
        val value: String
    )
}
