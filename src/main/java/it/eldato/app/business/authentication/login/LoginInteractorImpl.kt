/*
 * Forwards each login operation to LoginRepository unchanged and returns its Result as is,
 * catching no exceptions here.
 */
package it.eldato.app.business.authentication.login

import it.eldato.app.dataaccess.repository.authentication.login.LoginRepository
import it.eldato.app.entity.authentication.login.LoginAutocompleteData
import it.eldato.app.entity.authentication.login.LoginPayload

import javax.inject.Inject

class LoginInteractorImpl @Inject constructor(
    private val loginRepository: LoginRepository,
) : LoginInteractor {

    override suspend fun getLoginAutocompleteData(): Result<LoginAutocompleteData> =
        loginRepository.getLoginAutocompleteData()

    override suspend fun login(payload: LoginPayload.Login): Result<Unit> =
        loginRepository.login(payload)

    /**
     * Accepts any LoginPayload subtype, while login accepts only LoginPayload.Login. Both payloads
     * reach the repository untouched.
     */
    override suspend fun proceedWithLogin(payload: LoginPayload): Result<Unit> =
        loginRepository.proceedWithLogin(payload)
}
