/*
 * Application-level data error that passes one string as both the exception message and the
 * displayErrorMessage.
 */
package it.eldato.app.entity.common.error

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException

class BillOpeningException(
    override val displayErrorMessage: String
) : DataException(
    dataError = DataError.ApplicationError,
    message = displayErrorMessage
), DisplayableErrorException
