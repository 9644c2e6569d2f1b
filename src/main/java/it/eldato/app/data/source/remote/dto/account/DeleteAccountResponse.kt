/*
 * Defines HTTP status 422, named as the wrong-password error for account deletion.
 */
package it.eldato.app.data.source.remote.dto.account

class DeleteAccountResponse {
    companion object {
        const val HTTP_ERROR_CODE_WRONG_PASSWORD = 422
    }
}
