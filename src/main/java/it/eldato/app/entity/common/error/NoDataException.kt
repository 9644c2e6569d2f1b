/*
 * Application-level data error for missing data, with an optional caller-supplied message.
 */
package it.eldato.app.entity.common.error

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException

class NoDataException(
    message: String = "",
) : DataException(
    dataError = DataError.ApplicationError,
    message = message
)
