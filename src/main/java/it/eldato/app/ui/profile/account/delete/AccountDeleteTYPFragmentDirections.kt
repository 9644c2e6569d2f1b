/*
 * Supplies the one navigation request leaving the deletion message screen, an argument-free action
 * identified by R.id.toAccessPopupToMain.
 */
package it.eldato.app.ui.profile.account.delete

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R

class AccountDeleteTYPFragmentDirections private constructor() {
  companion object {
    fun toAccessPopupToMain(): NavDirections = ActionOnlyNavDirections(R.id.toAccessPopupToMain)
  }
}
