/*
 * A closed set of contract reference check failures. Error carries a displayable message, while
 * Invalid has only a fixed internal message.
 */
package it.eldato.app.entity.common.error

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException

sealed class CheckContractException(
    message: String
) : DataException(
    dataError = DataError.ApplicationError,
    message = message
) {

    /**
     * @property displayErrorMessage Already localized error message to display to the user
     */
    class Error(
        override val displayErrorMessage: CharSequence
    ) : CheckContractException("Error validating contract reference code"), DisplayableErrorException

    /**
     * Invalid does not implement DisplayableErrorException, so it exposes no text for the user.
     */
    class Invalid : CheckContractException("Invalid contract reference code")

}
