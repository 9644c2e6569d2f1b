/*
 * Fetches the service list from the remote API and converts it into Service entities, reporting
 * every failure inside the returned Result instead of throwing. The steps run as a Result chain:
 * the HTTP response is checked, most errors are rewrapped as a DataException carrying the request
 * URL and status code, and only a non-null list reaches the conversion, which depends on whether
 * the current account is a client account.
 */
package it.eldato.app.data.repository.service

import com.ey.androidutils.network.ErrorBodyHandler
import com.ey.androidutils.network.HttpCode
import com.ey.androidutils.network.NoContentException
import com.ey.androidutils.network.getRequestUrl
import com.ey.androidutils.network.handleRequestFailure
import com.ey.androidutils.network.toDataError
import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import com.ey.utils.exception.toDataException

import it.eldato.app.data.source.remote.api.ServicesApi
import it.eldato.app.data.source.remote.dto.service.toEntity
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.service.ServicesRepository
import it.eldato.app.entity.service.Service

import java.util.concurrent.CancellationException

import javax.inject.Inject

internal class ServicesRepositoryImpl @Inject constructor(
    private val accountRepository: AccountRepository,
    private val servicesApi: ServicesApi
) : ServicesRepository {

    override suspend fun getServiceList(): Result<List<Service>> {
        // These defaults stay if the call throws before any response exists, so the wrapped error
        // then reports "Unknown" and -1.
        var requestUrl = "Unknown"
        var responseCode = -1
        return runCatching {
            servicesApi.getServicesList().also { response ->
                responseCode = response.code()
                requestUrl = response.getRequestUrl()
            }
        }.mapCatching { response ->
            if (response.isSuccessful) {
                // A 204 response has no body, which cannot be turned into a list
                if (responseCode == HttpCode.NO_CONTENT) {
                    throw NoContentException(
                        "Incompatible type ${List::class} with Unit on a 204 No Content response"
                    )
                }
                response.body() ?: throw DataException(
                    DataError.Network.Communication,
                    responseCode.toString(),
                    "null body for request ${response.getRequestUrl()}"
                )
            } else {
                // A non-2xx status becomes an exception built from the response and its code; the
                // error-body handler passed here ignores both of its arguments.
                throw response.handleRequestFailure(ErrorBodyHandler { _, _ -> }, responseCode)
            }
        }.recoverCatching { e ->
            if (e is CancellationException) throw e
            if (e is NoContentException) throw e
            throw e.toDataException(
                e.toDataError(),
                "Exception when executing request '$requestUrl'",
                responseCode.toString()
            )
        }.mapCatching { services ->
            val isClientAccount = accountRepository.isClientAccount()
            services.toEntity(isClientAccount)
        }
    }
}
