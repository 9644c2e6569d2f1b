/*
 * Holds the navigation action from the username change screen to its confirmation screen. The
 * action packs MessageViewModel.NavArgs into a Bundle under the key "data".
 */
package it.eldato.app.ui.profile.account.usernameChange

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class AccountUsernameChangeFragmentDirections private constructor() {
  private data class ToAccountUsernameChangedTYP(
    public val `data`: MessageViewModel.NavArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.toAccountUsernameChangedTYP

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type is checked at runtime, and Parcelable is tried before Serializable. If NavArgs
        // implements neither, reading arguments throws UnsupportedOperationException. The
        // suppressed warning covers casts that the compiler cannot match to this check.
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The constructor and the action class are both private, so this factory is the only way to
     * build the action.
     */
    public fun toAccountUsernameChangedTYP(data: MessageViewModel.NavArgs): NavDirections =
        ToAccountUsernameChangedTYP(data)
  }
}
