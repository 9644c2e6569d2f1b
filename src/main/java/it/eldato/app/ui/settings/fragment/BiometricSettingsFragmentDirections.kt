/*
 * Supplies the argument-free navigation action that leads from the biometric settings screen into
 * the credential recovery flow.
 */
package it.eldato.app.ui.settings.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.eldato.app.R

class BiometricSettingsFragmentDirections private constructor() {
    companion object {
        fun toRecoverCredentialsFlow(): NavDirections =
            ActionOnlyNavDirections(R.id.toRecoverCredentialsFlow)
    }
}
