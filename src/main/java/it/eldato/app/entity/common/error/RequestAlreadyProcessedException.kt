/*
 * The only data error here tagged GenericError instead of ApplicationError. Its message has a
 * default.
 */
package it.eldato.app.entity.common.error

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException

class RequestAlreadyProcessedException(
    message: String = "Request already processed"
) : DataException(
    dataError = DataError.GenericError,
    message = message
)
