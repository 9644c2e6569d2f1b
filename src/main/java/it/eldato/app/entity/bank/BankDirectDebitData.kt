/*
 * IBAN used for direct debit, with a bank name that may be absent.
 */
package it.eldato.app.entity.bank

data class BankDirectDebitData(
    val iban: String,
    val bankName: String?,
)
