/*
 * Sealed failure type for credential recovery that always carries the application data error; its
 * single Email case adds text meant for display.
 */
package it.eldato.app.entity.authentication.recovercredentials

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import it.eldato.app.entity.common.error.DisplayableErrorException

sealed class RecoverCredentialsException(message: String) : DataException(
    dataError = DataError.ApplicationError, message = message
) {
    /**
     * The fixed message passed to the parent is for internal use, while displayErrorMessage is the
     * separate text shown to the user.
     */
    data class Email(override val displayErrorMessage: CharSequence) :
        RecoverCredentialsException("Error recovering email"), DisplayableErrorException
}
