/*
 * Fills both request fields from one username, so the confirmation always matches.
 */
package it.eldato.app.data.source.remote.dto.account

import it.eldato.app.entity.account.UpdateUsernamePayload

fun UpdateUsernamePayload.toRequestDto(): UpdateUsernameRequest {
    return UpdateUsernameRequest(username = username, usernameConfirmation = username)
}
