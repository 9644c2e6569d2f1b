/*
 * Moshi DTO of a bank direct debit and its entity mapping. A null bank name passes through
 * unchanged.
 */
package it.eldato.app.data.source.remote.dto.bank

import com.squareup.moshi.Json
import it.eldato.app.entity.bank.BankDirectDebitData

data class BankDirectDebitDataDto(
    @Json(name = "iban") val iban: String,
    @Json(name = "bankName") val bankName: String?,
)

fun BankDirectDebitDataDto.toEntity() = BankDirectDebitData(
    iban = iban,
    bankName = bankName,
)
