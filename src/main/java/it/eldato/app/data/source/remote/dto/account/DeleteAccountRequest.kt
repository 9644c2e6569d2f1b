/*
 * Request body carrying the password required to delete the account.
 */
package it.eldato.app.data.source.remote.dto.account

import com.squareup.moshi.Json

data class DeleteAccountRequest(
    @Json(name = "password")
    val password: String
)
