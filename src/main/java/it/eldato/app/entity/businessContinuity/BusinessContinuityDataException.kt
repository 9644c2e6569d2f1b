/*
 * Turns a displayable CharSequence into an ApplicationError DataException, keeping the original
 * text and using its string form as the message.
 */
package it.eldato.app.entity.businessContinuity

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException

open class BusinessContinuityDataException(
    val displayErrorMessage: CharSequence
): DataException(
    dataError = DataError.ApplicationError,
    message = displayErrorMessage.toString()
)
