package it.eldato.app.dataaccess.repository.authentication.logout

import kotlinx.coroutines.flow.SharedFlow

/**
 * Repository that manages the logout process and events.
 */
interface LogoutRepository {
    /**
     * Listener for logout events.
     */
    val onLogout: SharedFlow<Unit>

    /**
     * Logout from the current session.
     *
     * @return [Result] of the operation.
     */
    suspend fun logout(): Result<Unit>
}
