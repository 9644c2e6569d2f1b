package it.eldato.app.dataaccess.repository.bank

import it.eldato.app.entity.bank.BankIbanInfo

/**
 * Repository that manages the bank requests.
 */
interface BankRepository {
    /**
     * Check an IBAN.
     *
     * @return [Result] of the operation.
     */
    suspend fun checkIban(iban: String): Result<Unit>

    /**
     * Fetch info related to an IBAN.
     *
     * @return [BankIbanInfo] result if successful, error otherwise.
     */
    suspend fun getIbanInfo(iban: String): Result<BankIbanInfo>
}
