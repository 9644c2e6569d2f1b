/*
 * Application-level data error with a fixed message and no constructor parameters.
 */
package it.eldato.app.entity.common.error

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException

class WrongPasswordException : DataException(
    dataError = DataError.ApplicationError,
    message = "Wrong password"
)
