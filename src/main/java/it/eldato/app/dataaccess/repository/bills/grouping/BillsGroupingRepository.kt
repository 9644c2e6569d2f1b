package it.eldato.app.dataaccess.repository.bills.grouping

import it.eldato.app.entity.bill.grouping.BillGrouping
import it.eldato.app.entity.bill.grouping.BillGroupingListFilterPayload
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethodUpdatePayload
import it.eldato.app.entity.bill.grouping.domiciliation.BillUpdatePaymentMethodPayload
import it.eldato.app.entity.bill.grouping.electronicinvoice.BillElectronicInvoiceDataUpdatePayload

/**
 * Repository for the current profile's bill groupings. getBillGrouping returns a non-null
 * BillGrouping, so a grouping that can't be found must come back as a failed Result rather than
 * null. The three update calls return Result<Unit>, so success carries no updated grouping.
 * Fetch it again with getBillGrouping to read the new state.
 */
interface BillsGroupingRepository {
    /**
     * Get filtered bill groupings for the current profile.
     *
     * @param filter [BillGroupingListFilterPayload] payload to filter the list.
     * @return [List] of [BillGrouping].
     */
    suspend fun getBillGroupingListForCurrentProfile(
        filter: BillGroupingListFilterPayload? = null,
    ): Result<List<BillGrouping>>

    /**
     * Get a specific bill grouping given an id.
     *
     * @param billGroupingId [String] id of the grouping to fetch.
     * @return [BillGrouping] the grouping if found, error otherwise.
     */
    suspend fun getBillGrouping(billGroupingId: String): Result<BillGrouping>

    /**
     * Update bill grouping delivery method.
     *
     * @param payload [BillDeliveryMethodUpdatePayload] payload for updating delivery method of billing profile.
     * @return [Result] of the operation.
     */
    suspend fun updateBillDeliveryMethod(payload: BillDeliveryMethodUpdatePayload): Result<Unit>

    /**
     * Update bill payment method data.
     *
     * @param payload [BillUpdatePaymentMethodPayload] payload containing the info, necessary to perform the request.
     * @return [Result] of the operation.
     */
    suspend fun updateBillPaymentMethod(payload: BillUpdatePaymentMethodPayload): Result<Unit>

    /**
     * Update bill electronic invoice data.
     *
     * @param payload [BillElectronicInvoiceDataUpdatePayload] payload for updating electronic invoice data of billing profile.
     * @return [Result] of the operation.
     */
    suspend fun updateBillElectronicInvoiceData(payload: BillElectronicInvoiceDataUpdatePayload): Result<Unit>
}
