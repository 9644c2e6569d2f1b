/*
 * Implements logout by handing the call straight to the injected LogoutRepository and returning
 * its Result unchanged, with no extra handling.
 */
package it.eldato.app.business.authentication.logout

import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository
import javax.inject.Inject

class LogoutInteractorImpl @Inject constructor(
	private val logoutRepository: LogoutRepository
) : LogoutInteractor {

	override suspend fun logout(): Result<Unit> =
		logoutRepository.logout()
}
