/*
 * Moshi request body for a bill refund, carrying the target IBAN, the grouping contract id and an
 * optional account holder.
 */
package it.eldato.app.data.source.remote.dto.bills.refund

import com.squareup.moshi.Json

data class BillRefundRequest(
    @Json(name = "contractAccountHolder") val contractAccountHolder: ContractAccountHolder?,
    @Json(name = "iban") val iban: String,
    @Json(name = "groupingContractId") val groupingContractId: String
) {
    /**
     * Filled only when the refund goes to another owner; otherwise the outer field stays null.
     */
    data class ContractAccountHolder(
        @Json(name = "firstName") val firstName: String,
        @Json(name = "lastName") val lastName: String,
        @Json(name = "fiscalCode") val fiscalCode: String
    )
}
