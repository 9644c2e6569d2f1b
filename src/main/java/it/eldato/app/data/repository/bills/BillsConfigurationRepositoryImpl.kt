/*
 * Fetches the bill configuration for a profile and returns it as a Result through a chain of
 * catching steps. First the raw response is read. Then the body goes through
 * BillsConfigurationSuccessHandler, or an error exception is built with
 * BillsConfigurationErrorHandler. Next, failures are rewrapped with the URL and status code. Last,
 * a success is mapped to the BillConfiguration entity.
 */
package it.eldato.app.data.repository.bills

import com.ey.androidutils.network.HttpCode
import com.ey.androidutils.network.NoContentException
import com.ey.androidutils.network.getRequestUrl
import com.ey.androidutils.network.handleRequestFailure
import com.ey.androidutils.network.toDataError
import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import com.ey.utils.exception.toDataException

import it.eldato.app.data.source.local.bills.BillConfiguration
import it.eldato.app.data.source.remote.api.BillsConfigurationApi
import it.eldato.app.data.source.remote.dto.bills.configuration.BillConfigurationResponse
import it.eldato.app.data.source.remote.dto.bills.configuration.toEntity
import it.eldato.app.entity.profile.Profile

import java.util.concurrent.CancellationException

import javax.inject.Inject

/**
 * Default implementation of the [BillsConfigurationRepository].
 *
 * @property billsConfigurationApi [BillsConfigurationApi]
 */
class BillsConfigurationRepositoryImpl @Inject constructor(
    private val billsConfigurationApi: BillsConfigurationApi
) : BillsConfigurationRepository {

    override suspend fun getBillConfiguration(profile: Profile): Result<BillConfiguration> {
        val responseSuccessHandler = BillsConfigurationSuccessHandler
        val responseErrorHandler = BillsConfigurationErrorHandler

        // These placeholders stay if the call throws before a response exists, so error messages
        // then show "Unknown" and -1.
        var requestUrl = "Unknown"
        var httpStatusCode = -1

        return runCatching {
            val response = billsConfigurationApi.getBillConfiguration(profile.id)
            httpStatusCode = response.code()
            requestUrl = response.getRequestUrl()
            response
        }.mapCatching { response ->
            if (response.isSuccessful) {
                val data =
                    if (httpStatusCode == HttpCode.NO_CONTENT) {
                        // A 204 response has no body, so the expected type must accept Unit
                        if (!BillConfigurationResponse::class.isInstance(Unit)) {
                            // Raised so the Unit cast below cannot fail, and recoverCatching lets
                            // this exception through without wrapping it.
                            throw NoContentException(
                                "Incompatible type ${BillConfigurationResponse::class} with Unit on a 204 No Content response"
                            )
                        }
                        Unit as BillConfigurationResponse
                    } else {
                        // A success other than 204 with a null body counts as a communication
                        // error and carries the status code and URL.
                        response.body() ?: throw DataException(
                            DataError.Network.Communication,
                            httpStatusCode.toString(),
                            "null body for request $requestUrl"
                        )
                    }
                responseSuccessHandler.invoke(httpStatusCode, data)
            } else {
                // Throwing it sends the failure into recoverCatching below, just like an exception
                // from the request itself.
                val dataException = response.handleRequestFailure(
                    responseErrorHandler, httpStatusCode
                )
                throw dataException
            }
        }.recoverCatching { e ->
            if (e is CancellationException) throw e
            // Cancellation and NoContentException pass through as they are, and any other failure
            // is converted with toDataException. A success skips this step and goes on to the cast
            // and toEntity.
            if (e is NoContentException) throw e
            throw e.toDataException(
                e.toDataError(),
                "Exception when executing request '$requestUrl'",
                httpStatusCode.toString()
            )
        }.mapCatching { res ->
            (res as BillConfigurationResponse).toEntity()
        }
    }
}
