/*
 * Declares the suspending logout contract, which reports its outcome as a Result.
 */
package it.eldato.app.business.authentication.logout

interface LogoutInteractor {

	suspend fun logout(): Result<Unit>
}
