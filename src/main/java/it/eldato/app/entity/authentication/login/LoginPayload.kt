/*
 * Groups the inputs for each login step: login method, consent update, password renewal and
 * biometric registration. Each step is a sealed set, so a `when` can cover every option of that
 * step.
 */
package it.eldato.app.entity.authentication.login

import com.ey.utils.datavalidator.DataValidator
import com.ey.utils.datavalidator.EmailValidator
import com.ey.utils.datavalidator.NotBlankValidator

import it.eldato.app.entity.account.Account
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.authentication.login.biometric.BiometricPromptDelegate

sealed interface LoginPayload {
    sealed interface Login : LoginPayload {
        data class Credentials(
            val username: String,
            val password: String
        ) : Login {
            /**
             * Validators are listed per field. A username must be non-blank and pass the email
             * check, while a password only needs to be non-blank.
             */
            companion object {
                val usernameValidators = arrayOf<DataValidator<String>>(NotBlankValidator, EmailValidator)
                val passwordValidators = arrayOf<DataValidator<String>>(NotBlankValidator)
            }
        }


        data class Biometric(
            val promptDelegate: BiometricPromptDelegate
        ): Login

        /**
         * A guest login carries a newly user-defined address and a guest account in place of
         * credentials.
         */
        data class Guest(val address: HeraAddress.UserDefined.New, val account: Account.Guest) : Login
    }

    sealed class UpdateConsents : LoginPayload {
        data object Reject : UpdateConsents()
        data object Accept : UpdateConsents()
    }

    sealed interface RenewPassword : LoginPayload {
        data object Succeeded : RenewPassword
        data object Cancel : RenewPassword
    }

    sealed interface BiometricRegistration : LoginPayload {
        /**
         * This is a plain class rather than a data class, so two Accept instances compare by
         * identity. It holds the credentials together with the prompt delegate.
         */
        class Accept(
            val username: String,
            val password: String,
            val promptDelegate: BiometricPromptDelegate
        ) : BiometricRegistration
        data object Reject : BiometricRegistration
    }
}
