/*
 * Moshi DTO of bank and agency names for an IBAN, with a one-to-one mapping to the entity.
 */
package it.eldato.app.data.source.remote.dto.bank

import com.squareup.moshi.Json
import it.eldato.app.entity.bank.BankIbanInfo

data class BankIbanInfoResponse(
    @Json(name = "bankName") val bankName: String,
    @Json(name = "agencyName") val agencyName: String,
)

fun BankIbanInfoResponse.toEntity() = BankIbanInfo(
    bankName = bankName,
    agencyName = agencyName,
)
