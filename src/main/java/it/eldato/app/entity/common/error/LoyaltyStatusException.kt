/*
 * Three loyalty-status data errors, each an ApplicationError with a default message that callers
 * may override.
 */
package it.eldato.app.entity.common.error

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException

/**
 * The interface only groups the three classes by name. None of them implements it, so each is
 * caught as DataException.
 */
sealed interface LoyaltyStatusException {

    class Maintenance(
        message: String = "Loyalty status maintenance, not available"
    ) : DataException(
        dataError = DataError.ApplicationError,
        message = message
    )

    class CannotEnroll(
        message: String = "User cannot Enroll to Loyalty Program"
    ) : DataException(
        dataError = DataError.ApplicationError,
        message = message
    )

    class Failed(
        message: String = "Loyalty status failed"
    ) : DataException(
        dataError = DataError.ApplicationError,
        message = message
    )

}
