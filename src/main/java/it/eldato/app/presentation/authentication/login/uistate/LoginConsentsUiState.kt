/*
 * Turns a Consents entity into login screen text. Each consent label gets a trailing "**" when
 * that consent is granted. The optional-consents message appears only when at least one consent is
 * granted.
 */
package it.eldato.app.presentation.authentication.login.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.common.consents.Consents

data class LoginConsentsUiState(
    val marketingConsent: CharSequence,
    val profilingConsent: CharSequence,
    val message: CharSequence?,
) {
    companion object {
        fun build(res: Resources, consents: Consents): LoginConsentsUiState {
            // Comparing with true treats a null consent the same as false, so an unknown value
            // shows the plain label.
            val marketing = if (consents.commercial == true) {
                res.getString(R.string.consents_marketing) + "**"
            } else {
                res.getString(R.string.consents_marketing)
            }
            val profiling = if (consents.profiling == true) {
                res.getString(R.string.consents_profiling) + "**"
            } else {
                res.getString(R.string.consents_profiling)
            }
            val message = if (consents.profiling != true && consents.commercial != true) {
                null
            } else {
                res.getString(R.string.login_consents_optionals_message)
            }

            return LoginConsentsUiState(marketing, profiling, message)
        }
    }
}
