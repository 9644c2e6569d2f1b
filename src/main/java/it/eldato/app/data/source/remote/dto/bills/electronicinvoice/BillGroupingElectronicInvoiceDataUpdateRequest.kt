package it.eldato.app.data.source.remote.dto.bills.electronicinvoice

import com.ey.utils.strings.capitalizeWords
import com.squareup.moshi.Json

import it.eldato.app.data.source.remote.dto.bills.grouping.BillGroupingListResponse
import it.eldato.app.entity.bill.grouping.electronicinvoice.BillElectronicInvoiceDataUpdatePayload

/**
 * The payload for an update electronic invoice data request.
 */
data class BillGroupingElectronicInvoiceDataUpdateRequest(
    /** The PEC address where the e-invoice will be sent. */
    @Json(name = "eiPEC") val pecAddress: String,
    /** Confirmation of the PEC address. */
    @Json(name = "confirm_eiPEC") val pecAddressConfirmation: String,
    /** The recipient code for the e-invoice. */
    @Json(name = "eiOfficeId") val recipientCode: String,
    /** The XML type for the e-invoice. */
    @Json(name = "eiXmlType") val xmlType: String,
    /** The mode for the e-invoice. */
    @Json(name = "eiMode") val mode: String,
)

/**
 * Maps a [BillElectronicInvoiceDataUpdatePayload] to a [BillGroupingElectronicInvoiceDataUpdateRequest].
 *
 * [eiXmlType][BillGroupingElectronicInvoiceDataUpdateRequest.xmlType] is taken from
 * [billGroupingDto] rather than from the payload and capitalized via `capitalizeWords`.
 * [eiMode][BillGroupingElectronicInvoiceDataUpdateRequest.mode] is also taken from [billGroupingDto].
 *
 * @param billGroupingDto the current bill grouping, used to retrieve the XML type and the mode
 */
internal fun BillElectronicInvoiceDataUpdatePayload.toRequest(
    billGroupingDto: BillGroupingListResponse.BillGrouping,
) = BillGroupingElectronicInvoiceDataUpdateRequest(
    pecAddress = pecAddress,
    pecAddressConfirmation = pecAddress, // the confirmation is the same as the PEC address
    recipientCode = recipientCode,
    // The XML type is the one already set on the bill grouping
    xmlType = billGroupingDto.eInvoiceXmlType.capitalizeWords(),
    mode = billGroupingDto.eInvoiceMode,
)
