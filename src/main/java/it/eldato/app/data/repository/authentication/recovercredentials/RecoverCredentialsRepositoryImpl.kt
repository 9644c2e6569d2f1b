/*
 * Handles credential recovery. It prefills password recovery data with the registered account's
 * username and sends username recovery requests. recoverUsername runs the API call and turns HTTP
 * success or failure into a Result. It wraps other errors as DataException tagged with the request
 * URL and status code, then maps the response to an entity.
 */
package it.eldato.app.data.repository.authentication.recovercredentials

import com.ey.androidutils.network.ErrorBodyHandler
import com.ey.androidutils.network.HttpCode
import com.ey.androidutils.network.NoContentException
import com.ey.androidutils.network.SuccessBodyHandler
import com.ey.androidutils.network.getRequestUrl
import com.ey.androidutils.network.handleRequestFailure
import com.ey.androidutils.network.toDataError
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import com.ey.utils.exception.toDataException

import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.source.remote.api.RecoverCredentialsApi
import it.eldato.app.data.source.remote.dto.authentication.recovercredentials.RecoverUsernameResponse
import it.eldato.app.data.source.remote.dto.authentication.recovercredentials.toRequestDto
import it.eldato.app.data.source.remote.dto.authentication.recovercredentials.toEntity
import it.eldato.app.data.source.remote.dto.common.base.GenericErrorResponse
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.authentication.recovercredentials.RecoverCredentialsRepository
import it.eldato.app.entity.authentication.recovercredentials.RecoverCredentialsException
import it.eldato.app.entity.authentication.recovercredentials.RecoverPasswordData
import it.eldato.app.entity.authentication.recovercredentials.RecoverUsernamePayload
import it.eldato.app.entity.authentication.recovercredentials.RecoverUsernameResult

import java.util.concurrent.CancellationException

import javax.inject.Inject

class RecoverCredentialsRepositoryImpl @Inject constructor(
    private val recoverCredentialsApi: RecoverCredentialsApi,
    private val jsonParser: JsonParser,
    private val accountRepository: AccountRepository,
) : RecoverCredentialsRepository {
    override suspend fun getRecoverPasswordData(): RecoverPasswordData {
        // A failed or missing registered account yields an empty username instead of an error.
        val username = accountRepository.requireRegisteredAccount().getOrNull()?.username.orEmpty()
        return RecoverPasswordData(username = username)
    }

    override suspend fun recoverUsername(payload: RecoverUsernamePayload): Result<RecoverUsernameResult> {
        // Parses the error body as GenericErrorResponse and throws its HTML message as an Email
        // recovery exception. If parsing gives null, the handler returns without throwing.
        val errorBodyHandler = ErrorBodyHandler { _, body ->
            val errorResponse = jsonParser
                .buildAdapter(GenericErrorResponse::class.java)
                .fromJson(body?.string().orEmpty())
                ?: return@ErrorBodyHandler
            throw RecoverCredentialsException.Email(errorResponse.messageAsHtml.fromHtmlToFormattedSpanned())
        }
        // Passes the parsed body through unchanged.
        val successBodyHandler =
            SuccessBodyHandler<RecoverUsernameResponse> { _, body -> body }
        // These are filled inside the first block so later error handling can report them. They
        // keep -1 and "Unknown" if the call throws before a response arrives.
        var code = -1
        var requestUrl = "Unknown"
        return runCatching {
            val response = recoverCredentialsApi.recoverUsername(payload.toRequestDto())
            code = response.code()
            requestUrl = response.getRequestUrl()
            response
        }.mapCatching { response ->
            when (response.isSuccessful) {
                true -> {
                    // A 204 response carries no body and is only accepted when Unit is the expected type
                    val body = if (code == HttpCode.NO_CONTENT) {
                        // isInstance checks Unit against the response class, and when they do not
                        // match, a 204 ends in NoContentException.
                        if (!RecoverUsernameResponse::class.isInstance(Unit))
                            throw NoContentException("Incompatible type ${RecoverUsernameResponse::class} with Unit on a 204 No Content response")
                        Unit as RecoverUsernameResponse
                    } else {
                        // A successful response other than 204 with a null body becomes a
                        // communication error carrying the status code.
                        response.body() ?: throw DataException(
                            DataError.Network.Communication,
                            code.toString(),
                            "null body for request ${response.getRequestUrl()}",
                        )
                    }
                    successBodyHandler.invoke(code, body)
                }
                // handleRequestFailure is given errorBodyHandler and the status code, and whatever
                // it returns is thrown.
                false -> throw response.handleRequestFailure(errorBodyHandler, code)
            }
        }.recoverCatching { exception ->
            // Cancellation and no-content errors pass through, everything else becomes a DataException
            if (exception is CancellationException) throw exception
            if (exception is NoContentException) throw exception
            // Any other exception goes through toDataException, including one thrown by
            // errorBodyHandler. For example, a failure before any response is wrapped with code
            // "-1" and a message naming 'Unknown' as the request URL.
            throw exception.toDataException(
                exception.toDataError(),
                "Exception when executing request '$requestUrl'",
                code.toString(),
            )
        }.mapCatching {
            // Runs only when every earlier step succeeded, and a failure skips it.
            it.toEntity()
        }
    }
}
