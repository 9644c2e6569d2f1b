/*
 * Represents an account that could not be found, as a DataException tagged ApplicationError whose
 * message can be overridden.
 */
package it.eldato.app.entity.account

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException

class AccountNotFoundException(
    message: String = "Account not found",
) : DataException(DataError.ApplicationError, message = message)
