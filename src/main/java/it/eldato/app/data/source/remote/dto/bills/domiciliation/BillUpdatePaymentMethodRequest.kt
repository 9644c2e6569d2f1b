/*
 * Defines the JSON body sent to change a bill's payment method, along with the extension that
 * builds it from the domain payload. Moshi writes each property under the key named in its @Json
 * annotation. The payload's enum type is sent as its constant name through type.name, so renaming
 * a constant changes the string sent on the wire.
 */
package it.eldato.app.data.source.remote.dto.bills.domiciliation

import com.squareup.moshi.Json

import it.eldato.app.data.source.remote.dto.common.base.BaseRequest
import it.eldato.app.entity.bill.grouping.domiciliation.BillUpdatePaymentMethodPayload

/**
 * The payload for an update payment method request.
 */

data class BillUpdatePaymentMethodRequest(
    @Json(name = "iban") val iban: String,
    @Json(name = "type") val type: String,
    @Json(name = "contractAccountHolder") val contractAccountHolder: ContractAccountHolder?,
) : BaseRequest {

    /**
     * Holds the account holder's identity, copied field by field from the Other payload; its three
     * fields are non-null, so only the holder as a whole can be absent from the request.
     */
    data class ContractAccountHolder(
        @Json(name = "firstName") val firstName: String,
        @Json(name = "lastName") val lastName: String,
        @Json(name = "fiscalCode") val fiscalCode: String,
    )
}

/**
 * Maps a [BillUpdatePaymentMethodPayload] to a [BillUpdatePaymentMethodRequest].
 *
 * The two variants map to structurally different API payloads:
 * [BillUpdatePaymentMethodPayload.Other] includes the [contractAccountHolder][BillUpdatePaymentMethodRequest.ContractAccountHolder]
 * field, [BillUpdatePaymentMethodPayload.Owner] sends null for it.
 */
internal fun BillUpdatePaymentMethodPayload.toRequest(): BillUpdatePaymentMethodRequest =
    when (this) {
        is BillUpdatePaymentMethodPayload.Owner ->
            BillUpdatePaymentMethodRequest(
                iban = iban,
                type = type.name,
                contractAccountHolder = null,
            )

        is BillUpdatePaymentMethodPayload.Other ->
            BillUpdatePaymentMethodRequest(
                iban = iban,
                type = type.name,
                contractAccountHolder = BillUpdatePaymentMethodRequest.ContractAccountHolder(
                    firstName = contractAccountHolder.firstName,
                    lastName = contractAccountHolder.lastName,
                    fiscalCode = contractAccountHolder.fiscalCode,
                ),
            )
    }
