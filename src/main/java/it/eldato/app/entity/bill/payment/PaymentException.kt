/*
 * Payment errors reported as a DataException with DataError.ApplicationError; AlreadyPaid always
 * carries the same fixed message.
 */
package it.eldato.app.entity.bill.payment

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException

sealed class PaymentException(message: String) : DataException(DataError.ApplicationError, message = message) {
    class AlreadyPaid : PaymentException("Current item is already paid!")
}
