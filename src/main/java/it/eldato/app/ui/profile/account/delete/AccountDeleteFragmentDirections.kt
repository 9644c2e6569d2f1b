/*
 * Builds the navigation requests that leave the account-deletion screen. The first is an action
 * toward the credential-recovery flow that carries no arguments. The second carries one
 * MessageViewModel.NavArgs value under the "data" key. Each factory returns NavDirections, whose
 * actionId selects the navigation action and whose arguments property builds a fresh Bundle on
 * every read.
 */
package it.eldato.app.ui.profile.account.delete

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class AccountDeleteFragmentDirections private constructor() {
  private data class ToAccountDeletedTYPFragment(
    val `data`: MessageViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toAccountDeletedTYPFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the declared class, not the instance, so Parcelable is chosen first when
        // both interfaces apply; if the class has neither, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toRecoverCredentialsFlow(): NavDirections = ActionOnlyNavDirections(R.id.toRecoverCredentialsFlow)

    fun toAccountDeletedTYPFragment(`data`: MessageViewModel.NavArgs): NavDirections =
        ToAccountDeletedTYPFragment(`data`)
  }
}
