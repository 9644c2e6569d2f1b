/*
 * Gives the single navigation action, with no arguments, from the support options screen to the
 * support request fragment.
 */
package it.eldato.app.ui.support

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R

class RequestSupportOptionsFragmentDirections private constructor() {
  companion object {
    fun toFragmentSupportRequest(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentSupportRequest)
  }
}
