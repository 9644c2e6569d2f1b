/*
 * Holds the user status sent back with a failed login, plus two named status values to compare it
 * against.
 */
package it.eldato.app.data.source.remote.dto.authentication.login

import com.squareup.moshi.Json

data class LoginErrorResponse(
    @Json(name = "user_status") val status: String
) {

    companion object {
        const val STATUS_PENDING_USERNAME_CHANGING = "USERNAME_CHANGE_PENDING"
        const val STATUS_WAITING_CONFIRMED = "WAITING_CONFIRMED"
    }
}
