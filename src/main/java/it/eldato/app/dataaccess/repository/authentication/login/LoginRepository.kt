/*
 * Suspend contract for login autocomplete data, logging in and checking a username and password
 * pair, each outcome returned as a Result.
 */
package it.eldato.app.dataaccess.repository.authentication.login

import it.eldato.app.entity.authentication.login.LoginAutocompleteData
import it.eldato.app.entity.authentication.login.LoginPayload

interface LoginRepository {
    suspend fun getLoginAutocompleteData(): Result<LoginAutocompleteData>
    suspend fun proceedWithLogin(payload: LoginPayload): Result<Unit>
    /**
     * Accepts only the LoginPayload.Login subtype, whereas proceedWithLogin accepts any
     * LoginPayload.
     */
    suspend fun login(payload: LoginPayload.Login): Result<Unit>
    suspend fun validateAccountCredentials(username: String, password: String): Result<Unit>
}
