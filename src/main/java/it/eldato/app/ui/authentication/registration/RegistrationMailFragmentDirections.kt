/*
 * Supplies the argument-free navigation action that moves from the email step to password setup.
 */
package it.eldato.app.ui.authentication.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R

class RegistrationMailFragmentDirections private constructor() {

    companion object {
        fun toRegistrationSetPassword(): NavDirections =
            ActionOnlyNavDirections(R.id.toRegistrationSetPassword)

    }

}
