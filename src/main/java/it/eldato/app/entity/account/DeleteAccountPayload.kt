/*
 * Holds the password and reason given for deleting an account. The companion keeps one validator
 * array per field, each holding only NotBlankValidator.
 */
package it.eldato.app.entity.account

import com.ey.utils.datavalidator.NotBlankValidator

data class DeleteAccountPayload(
    val password: String,
    val reason: String,
) {
    companion object {
        val passwordValidators = arrayOf(NotBlankValidator)
        val reasonValidators = arrayOf(NotBlankValidator)
    }
}
