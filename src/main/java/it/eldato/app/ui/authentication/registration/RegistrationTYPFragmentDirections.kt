/*
 * Exposes the toAccessPopupToMain navigation action, without arguments, through the companion
 * object only.
 */
package it.eldato.app.ui.authentication.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.eldato.app.R

class RegistrationTYPFragmentDirections private constructor() {
    companion object {
        fun toAccessPopupToMain(): NavDirections = ActionOnlyNavDirections(R.id.toAccessPopupToMain)
    }
}
