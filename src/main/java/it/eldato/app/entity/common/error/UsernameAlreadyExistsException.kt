/*
 * Application-level data error for a taken username, with a default message that callers may
 * override.
 */
package it.eldato.app.entity.common.error

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException

class UsernameAlreadyExistsException(
    message: String = "Username already exists"
) : DataException(
    dataError = DataError.ApplicationError,
    message = message
)
