/*
 * Converts the domain delete payload into its request body.
 */
package it.eldato.app.data.source.remote.dto.account

import it.eldato.app.entity.account.DeleteAccountPayload

fun DeleteAccountPayload.toDtoRequest(): DeleteAccountRequest {
    return DeleteAccountRequest(password = password)
}
