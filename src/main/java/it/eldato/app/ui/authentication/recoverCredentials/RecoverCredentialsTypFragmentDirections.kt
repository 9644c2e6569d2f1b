/*
 * Exposes a single argument-free NavDirections wrapping the toAccessPopupToMain action id, the
 * only route these directions offer.
 */
package it.eldato.app.ui.authentication.recoverCredentials

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R

class RecoverCredentialsTypFragmentDirections private constructor() {
    companion object {
        fun toAccessPopupToMain(): NavDirections = ActionOnlyNavDirections(R.id.toAccessPopupToMain)
    }
}
