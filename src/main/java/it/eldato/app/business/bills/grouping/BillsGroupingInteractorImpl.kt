/*
 * Serves bill-grouping queries and updates by passing list reads and writes straight to the
 * repositories and building lookups on top of the current profile's list. The lookups form a
 * chain: the paper update mode uses the paper query, which reads the private delivery-method
 * helper, which reads the detail, which fetches the whole list and searches it by id. The lookups
 * run inside runCatching and use getOrThrow on inner Results, so a failure at any level ends up as
 * the outer failure.
 */
package it.eldato.app.business.bills.grouping

import it.eldato.app.dataaccess.repository.bills.grouping.BillsGroupingRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.entity.bill.grouping.BillGrouping
import it.eldato.app.entity.bill.grouping.BillGroupingListFilterPayload
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethod
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethodPaperUpdateMode
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethodUpdatePayload
import it.eldato.app.entity.bill.grouping.domiciliation.BillUpdatePaymentMethodPayload
import it.eldato.app.entity.bill.grouping.electronicinvoice.BillElectronicInvoiceDataUpdatePayload
import it.eldato.app.entity.common.error.EntityNotFoundException

import javax.inject.Inject

class BillsGroupingInteractorImpl @Inject constructor(
    private val billsGroupingRepository: BillsGroupingRepository,
    private val currentProfileRepository: CurrentProfileRepository,
) : BillsGroupingInteractor {

    override suspend fun getBillGroupingListForCurrentProfile(
        filter: BillGroupingListFilterPayload?,
    ) = billsGroupingRepository.getBillGroupingListForCurrentProfile(filter)

    override suspend fun getBillGroupingDetail(
        billGroupingId: String,
    ) = runCatching {
        // Loads the full list and picks the first grouping with a matching id; a failed load or no
        // match (EntityNotFoundException) makes the Result a failure.
        val billGroupings = getBillGroupingListForCurrentProfile().getOrThrow()
        billGroupings.firstOrNull { it.id == billGroupingId }
            ?: throw EntityNotFoundException(BillGrouping::class, "id: $billGroupingId")
    }

    override suspend fun getBillDeliveryMethodDigital(
        billGroupingId: String,
    ) = runCatching {
        getBillDeliveryMethod(billGroupingId = billGroupingId).getOrThrow()
    }.mapCatching {
        // Safe cast: if the grouping's method is Paper, this yields EntityNotFoundException even
        // though the grouping exists.
        it as? BillDeliveryMethod.Digital
            ?: throw EntityNotFoundException(BillDeliveryMethod.Digital::class)
    }

    override suspend fun getBillDeliveryMethodPaper(
        billGroupingId: String,
    ) = runCatching {
        getBillDeliveryMethod(billGroupingId = billGroupingId).getOrThrow()
    }.mapCatching {
        // Mirror of the digital query; a Digital method here becomes a not-found failure.
        it as? BillDeliveryMethod.Paper
            ?: throw EntityNotFoundException(BillDeliveryMethod.Paper::class)
    }

    private suspend fun getBillDeliveryMethod(billGroupingId: String) = runCatching {
        // Each call fetches the list again, since nothing is cached between calls.
        getBillGroupingDetail(billGroupingId = billGroupingId).getOrThrow().billDeliveryMethod
    }

    override suspend fun updateBillElectronicInvoiceData(
        payload: BillElectronicInvoiceDataUpdatePayload,
    ) = billsGroupingRepository.updateBillElectronicInvoiceData(payload)

    override suspend fun updateBillDeliveryMethod(payload: BillDeliveryMethodUpdatePayload) =
        billsGroupingRepository.updateBillDeliveryMethod(payload)

    // An existing paper delivery method is edited, otherwise a new one is created
    override suspend fun getBillDeliveryMethodPaperUpdateMode(
        billGroupingId: String,
    ) = runCatching {
        // Any failure counts as NEW, whether the list load failed, the id is missing or the method
        // is Digital; only a Paper method found gives EDIT.
        getBillDeliveryMethodPaper(billGroupingId = billGroupingId).getOrThrow()
    }.fold(
        onSuccess = { BillDeliveryMethodPaperUpdateMode.EDIT },
        onFailure = { BillDeliveryMethodPaperUpdateMode.NEW },
    )

    override suspend fun updateBillPaymentMethod(payload: BillUpdatePaymentMethodPayload) =
        billsGroupingRepository.updateBillPaymentMethod(payload)

    /**
     * The address lookup goes to the profile repository, keyed by the grouping id.
     */
    override suspend fun getAddressListForCurrentProfile(
        billGroupingId: String,
    ) = currentProfileRepository.getAddressListForCurrentProfile(billGroupingId)
}
