/*
 * Fetches IBAN details from the bank API on the IO dispatcher, first running checkIban so that an
 * IBAN rejected with a client error surfaces as InvalidIbanException and the info request is never
 * sent.
 */
package it.eldato.app.data.repository.bank

import com.ey.androidutils.network.ErrorBodyHandler
import com.ey.androidutils.network.HttpCode
import com.ey.androidutils.network.runRequestCatching
import it.eldato.app.data.source.remote.api.BankApi
import it.eldato.app.data.source.remote.dto.bank.toEntity
import it.eldato.app.dataaccess.repository.bank.BankRepository
import it.eldato.app.entity.bank.BankIbanInfo
import it.eldato.app.entity.bank.InvalidIbanException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BankRepositoryImpl @Inject constructor(
    private val bankApi: BankApi,
) : BankRepository {

    override suspend fun getIbanInfo(iban: String): Result<BankIbanInfo> = withContext(Dispatchers.IO) {
        // toEntity is applied through mapCatching, so an exception while converting the response
        // becomes a failed Result instead of escaping the call.
        runRequestCatching {
            // The IBAN is validated before its info is requested
            checkIban(iban).getOrThrow()

            bankApi.getIbanInfo(iban)
        }.mapCatching { it.toEntity() }
    }

    override suspend fun checkIban(iban: String): Result<Unit> = withContext(Dispatchers.IO) {
        // Only 4xx status codes from the check are turned into InvalidIbanException; other codes
        // do not throw in this handler.
        runRequestCatching(
            errorHandler = ErrorBodyHandler { code, _ ->
                if (HttpCode.isClientError(code)) throw InvalidIbanException()
            }
        ) {
            bankApi.checkIban(iban)
        }
    }
}
