/*
 * Implements BankInteractor by handing each IBAN string straight to BankRepository. It returns
 * that call's Result, success or failure, unchanged and without validating the input.
 */
package it.eldato.app.business.bank

import it.eldato.app.dataaccess.repository.bank.BankRepository
import it.eldato.app.entity.bank.BankIbanInfo
import javax.inject.Inject

class BankInteractorImpl @Inject constructor(
    private val bankRepository: BankRepository
) : BankInteractor {

    override suspend fun getIbanInfo(iban: String): Result<BankIbanInfo> =
        bankRepository.getIbanInfo(iban)

    override suspend fun checkIban(iban: String): Result<Unit> =
        bankRepository.checkIban(iban)
}
