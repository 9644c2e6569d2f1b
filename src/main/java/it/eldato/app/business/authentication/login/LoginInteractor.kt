package it.eldato.app.business.authentication.login

import it.eldato.app.entity.authentication.login.LoginAutocompleteData
import it.eldato.app.entity.authentication.login.LoginPayload

/**
 * This is the interface which takes care of login data.
 */
interface LoginInteractor {

    /**
     * Retrieves the login autocomplete data.
     */
    suspend fun getLoginAutocompleteData(): Result<LoginAutocompleteData>

    /**
     * Performs a login request with the given login payload.
     */
    suspend fun login(payload: LoginPayload.Login): Result<Unit>

    /**
     * Proceeds with the login using the given payload.
     */
    suspend fun proceedWithLogin(payload: LoginPayload): Result<Unit>
}
