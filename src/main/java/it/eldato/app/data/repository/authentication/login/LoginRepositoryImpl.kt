/*
 * Serves login requests by passing the multi-step login flow to a LoginStateMachineHandler and
 * handling two simpler requests directly. Autocomplete data is read from the "email" entry of the
 * encrypted preferences. Credential validation calls the login endpoint on its own and folds every
 * outcome into a Result<Unit>. It succeeds only on a 2xx response other than 204 that has a body,
 * and most errors become DataException. login and proceedWithLogin use the same handler instance,
 * so any state the handler keeps is shared between those calls.
 */
package it.eldato.app.data.repository.authentication.login

import com.ey.androidutils.network.ErrorBodyHandler
import com.ey.androidutils.network.HttpCode
import com.ey.androidutils.network.NoContentException
import com.ey.androidutils.network.handleRequestFailure
import com.ey.androidutils.network.getRequestUrl
import com.ey.androidutils.network.toDataError
import com.ey.utils.coroutines.mapToUnit
import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import com.ey.utils.exception.toDataException
import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.repository.authentication.login.states.LoginStateMachineHandler
import it.eldato.app.data.repository.authentication.registrationLight.GuestAccountRepository
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.repository.storage.LocalPreferences
import it.eldato.app.data.source.remote.api.LoginApi
import it.eldato.app.data.source.remote.dto.authentication.login.LoginRequest
import it.eldato.app.data.source.remote.dto.authentication.login.LoginResponse
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.address.AddressRepository
import it.eldato.app.dataaccess.repository.authentication.login.LoginRepository
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricAuthenticationRepository
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricCredentialRepository
import it.eldato.app.entity.authentication.login.LoginAutocompleteData
import it.eldato.app.entity.authentication.login.LoginPayload
import it.eldato.app.entity.common.error.EntityNotFoundException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Named

class LoginRepositoryImpl @Inject constructor(
    @Named("globalEncryptedPreferences")
    private val preferences: LocalPreferences,
    private val loginApi: LoginApi,
    biometricCredentialRepository: BiometricCredentialRepository,
    biometricAuthRepo: BiometricAuthenticationRepository,
    jsonParser: JsonParser,
    internalSessionRepository: InternalSessionRepository,
    addressRepository: AddressRepository,
    guestAccountRepository: GuestAccountRepository,
    accountRepository: AccountRepository,
) : LoginRepository {

    /**
     * Built here rather than injected, so the handler uses the same preferences and loginApi
     * instances that this class uses directly.
     */
    private val loginStateMachineHandler = LoginStateMachineHandler(
        preferences,
        loginApi,
        biometricCredentialRepository,
        biometricAuthRepo,
        jsonParser,
        internalSessionRepository,
        addressRepository,
        guestAccountRepository,
        accountRepository,
    )

    override suspend fun getLoginAutocompleteData(): Result<LoginAutocompleteData> {
        val lastLoginUsername = getLastLoginUsername()
        // Only a null lookup fails. Any stored value, whatever its content, is returned as
        // success.
        if (lastLoginUsername == null) {
            return Result.failure(EntityNotFoundException(LoginAutocompleteData::class))
        }
        return Result.success(
            LoginAutocompleteData(
                lastLoginUsername,
            ),
        )
    }

    /**
     * A null result means no value is stored under "email", which getLoginAutocompleteData reports
     * as EntityNotFoundException.
     */
    private fun getLastLoginUsername(): String? = preferences.getStringOrNull(
        "email",
    )

    override suspend fun login(payload: LoginPayload.Login): Result<Unit> {
        return loginStateMachineHandler.startLogin(payload)
    }

    override suspend fun proceedWithLogin(payload: LoginPayload): Result<Unit> {
        return loginStateMachineHandler.proceedWithLogin(payload)
    }

    override suspend fun validateAccountCredentials(username: String, password: String): Result<Unit> {
        // These values are captured inside runCatching. If the call throws before a response
        // arrives, they stay -1 and "Unknown" and appear that way in the DataException built in
        // recoverCatching.
        var code = -1
        var url = "Unknown"
        return runCatching {
            loginApi.login(LoginRequest(username, password)).also { response ->
                code = response.code()
                url = response.getRequestUrl()
            }
        }.mapCatching { response ->
            if (response.isSuccessful) {
                // Checked before the body is read. A 204 passes isSuccessful but has no body, so
                // it gets its own exception type instead of the null-body DataException below.
                if (code == HttpCode.NO_CONTENT) {
                    // A 204 response can only be mapped to Unit, which LoginResponse is not
                    throw NoContentException(
                        "Incompatible type ${LoginResponse::class} with Unit on a 204 No Content response",
                    )
                }
                // A 2xx response with a null body counts as a communication error tagged with the
                // status code, for example "200".
                response.body() ?: throw DataException(
                    DataError.Network.Communication,
                    code.toString(),
                    "null body for request ${response.getRequestUrl()}",
                )
            } else {
                // Non-2xx responses become an exception through handleRequestFailure, with an
                // error body handler that does nothing. That exception then goes through
                // recoverCatching like any other failure.
                throw response.handleRequestFailure(ErrorBodyHandler { _, _ -> }, code)
            }
        }.recoverCatching { e ->
            if (e is CancellationException || e is NoContentException) {
                throw e
            }
            // Every other failure, including the null-body DataException, is passed to
            // toDataException with its toDataError classification, the request URL and the status
            // code.
            throw e.toDataException(
                e.toDataError(),
                "Exception when executing request '$url'",
                code.toString(),
            )
        }.mapToUnit()
    }
}
