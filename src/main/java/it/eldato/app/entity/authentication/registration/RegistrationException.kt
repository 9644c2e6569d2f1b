/*
 * Registration failures, each tagged DataError.ApplicationError with a fixed message: a duplicate
 * fiscal code, VAT number or email, or a general registration error carrying the
 * RegistrationResult.
 */
package it.eldato.app.entity.authentication.registration

import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException

sealed class RegistrationException(message: String) :
    DataException(DataError.ApplicationError, message = message) {

    sealed class Registration(message: String) :
        DataException(DataError.ApplicationError, message = message) {

        /**
         * The message embeds the result's data class string, so both thank-you page texts appear
         * in it.
         */
        class Error(val registrationResult: RegistrationResult) :
            Registration("Registration error: $registrationResult")
    }

    /**
     * One subclass per duplicate the anagraphic check can find; fiscal codes are split into
     * private and business holders.
     */
    sealed class CheckAnagraphicData(message:String): RegistrationException(message){
        class FiscalCodeBusinessAlreadyExists : CheckAnagraphicData("Fiscal Code Business already registered")

        class FiscalCodePrivateAlreadyExists : CheckAnagraphicData("Fiscal Code Private already registered")

        class VatNumberAlreadyExists : CheckAnagraphicData("VAT Number already registered")
    }

    sealed class CheckEmail(message: String): RegistrationException(message){
        class AlreadyExists: CheckEmail("Email already registered")
    }
}
