/*
 * Bank and agency names tied to an IBAN, both required.
 */
package it.eldato.app.entity.bank

data class BankIbanInfo(
    val bankName: String,
    val agencyName: String,
)
