/*
 * Data exception for an invalid IBAN, reported as an application error with a default message.
 */
package it.eldato.app.entity.bank

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException

class InvalidIbanException(message: String = "Invalid IBAN") :
    DataException(dataError = DataError.ApplicationError, message = message)
