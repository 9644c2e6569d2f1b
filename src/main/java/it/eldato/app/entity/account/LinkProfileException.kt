/*
 * Errors from linking a profile, all DataExceptions tagged ApplicationError. Being sealed, its
 * three cases can be matched exhaustively: two fixed-message cases and one carrying display text.
 */
package it.eldato.app.entity.account

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import it.eldato.app.entity.common.error.DisplayableErrorException

sealed class LinkProfileException(message: String) : DataException(DataError.ApplicationError, message = message) {
    class AlreadySentRequest : LinkProfileException("Request already sent error")
    class NotSatisfaiableRequest : LinkProfileException("Request not satisfaiable error")

    /**
     * The display text is reused as the exception message through toString(), and overriding
     * displayErrorMessage satisfies DisplayableErrorException; as a data class, two instances are
     * equal when their texts are equal.
     */
    data class Other(override val displayErrorMessage: CharSequence): LinkProfileException(displayErrorMessage.toString()), DisplayableErrorException
}
