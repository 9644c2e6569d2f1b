/*
 * Reports a failed bill PDF download as an application-level DataException, reusing its display
 * message as the exception message.
 */
package it.eldato.app.entity.common.error

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException

class BillPdfDownloadException(override val displayErrorMessage: String) :
    DataException(DataError.ApplicationError, message = displayErrorMessage), DisplayableErrorException
