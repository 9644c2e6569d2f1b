/*
 * Declares the suspending contract for reading the current profile's bill groupings and their
 * delivery settings, and for updating payment, delivery and electronic invoice data. Every call
 * except the paper update mode reports its outcome through Result.
 */
package it.eldato.app.business.bills.grouping

import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.bill.grouping.BillGrouping
import it.eldato.app.entity.bill.grouping.BillGroupingListFilterPayload
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethod
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethodPaperUpdateMode
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethodUpdatePayload
import it.eldato.app.entity.bill.grouping.domiciliation.BillUpdatePaymentMethodPayload
import it.eldato.app.entity.bill.grouping.electronicinvoice.BillElectronicInvoiceDataUpdatePayload

interface BillsGroupingInteractor {
    /**
     * Omitting the filter passes null, and the contract leaves open how null is treated.
     */
    suspend fun getBillGroupingListForCurrentProfile(filter: BillGroupingListFilterPayload? = null): Result<List<BillGrouping>>

    suspend fun getBillGroupingDetail(billGroupingId: String): Result<BillGrouping>

    suspend fun getBillDeliveryMethodDigital(billGroupingId: String): Result<BillDeliveryMethod.Digital>

    suspend fun getBillDeliveryMethodPaper(billGroupingId: String): Result<BillDeliveryMethod.Paper>

    /**
     * With no Result wrapper, a failure here can only surface as an exception or as one of the
     * mode values.
     */
    suspend fun getBillDeliveryMethodPaperUpdateMode(billGroupingId: String): BillDeliveryMethodPaperUpdateMode

    suspend fun getAddressListForCurrentProfile(billGroupingId: String): Result<List<HeraAddress.Profile>>

    /**
     * Updates take a single payload, and a successful Result carries no data.
     */
    suspend fun updateBillPaymentMethod(payload: BillUpdatePaymentMethodPayload): Result<Unit>

    suspend fun updateBillDeliveryMethod(payload: BillDeliveryMethodUpdatePayload): Result<Unit>

    suspend fun updateBillElectronicInvoiceData(payload: BillElectronicInvoiceDataUpdatePayload): Result<Unit>
}
