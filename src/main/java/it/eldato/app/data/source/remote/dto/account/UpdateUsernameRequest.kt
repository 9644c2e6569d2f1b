/*
 * Request body for changing the username, sent together with a confirmation copy.
 */
package it.eldato.app.data.source.remote.dto.account

import com.squareup.moshi.Json

data class UpdateUsernameRequest(
	@Json(name = "username")
	val username: String,
	@Json(name = "usernameConfirmation")
	val usernameConfirmation: String
)
