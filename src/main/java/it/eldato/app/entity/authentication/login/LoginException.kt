/*
 * Models login outcomes as exceptions. Each subclass fixes its own message, and all of them share
 * DataError.ApplicationError, so callers tell the cases apart by subclass type rather than by
 * error category.
 */
package it.eldato.app.entity.authentication.login

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException

/**
 * Because the class is sealed, a `when` expression over it can be exhaustive. Adding a subclass
 * makes such expressions fail to compile until the new case is handled.
 */
sealed class LoginException(message: String): DataException(DataError.ApplicationError, message = message) {
    class InvalidCredentials : LoginException("Invalid login credentials")

    class NeedsRenewPassword : LoginException("User must renew password")

    class NeedUpdateTermsAndConditions : LoginException("Need update Terms And Conditions")

    class PendingRegistrationConfirmation : LoginException("User pending registration")

    class PendingUsernameChanging : LoginException("Pending username chaning")

    class AskActivateBiometric : LoginException("User can enable biometric")

    class CancelLogin : LoginException("User reject to proceed with mandatory operation")

    class CancelBiometric : LoginException("User reject to proceed with biometric")
}
