/*
 * Declares IBAN lookup and IBAN checking as suspending calls that report their outcome through
 * Result.
 */
package it.eldato.app.business.bank

import it.eldato.app.entity.bank.BankIbanInfo

interface BankInteractor {
    suspend fun getIbanInfo(iban: String): Result<BankIbanInfo>

    suspend fun checkIban(iban: String): Result<Unit>
}
