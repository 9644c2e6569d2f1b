/*
 * Maps the domain refund payload to the request DTO. The grouping contract id comes from the
 * caller, and the account holder is filled only for the other-owner case.
 */
package it.eldato.app.data.source.remote.dto.bills.refund

import it.eldato.app.entity.bill.refund.BillRefundRequestPayload

internal fun BillRefundRequestPayload.toRequestDto(groupingContractId: String): BillRefundRequest {

    // Any payload variant other than AnotherOwner gives a null holder, so only the IBAN and the
    // contract id are set.
    val accountHolder = buildAccountHolder(this)
    val iban = this.iban

    return BillRefundRequest(
        contractAccountHolder = accountHolder,
        iban = iban,
        groupingContractId = groupingContractId
    )
}

private fun buildAccountHolder(payload: BillRefundRequestPayload): BillRefundRequest.ContractAccountHolder? {
    return when (payload) {
        is BillRefundRequestPayload.AnotherOwner ->
            BillRefundRequest.ContractAccountHolder(
                firstName = payload.firstName,
                lastName = payload.lastName,
                fiscalCode = payload.fiscalCode,
            )

        else -> null
    }
}
