/*
 * Navigation from the add-profile screen to its thank-you page. The companion wraps
 * MessageViewModel.NavArgs in private directions whose arguments Bundle carries them under "data".
 */
package it.eldato.app.ui.profile.add

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class ProfileAddProfileFragmentDirections private constructor() {
  private data class ActionFragmentProfileAddToFragmentProfileAddThankYouPage(
    val `data`: MessageViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragmentProfileAdd_to_fragmentProfileAddThankYouPage

    override val arguments: Bundle
      /**
       * Quiets the compiler on the casts below; at run time only the cast in the branch chosen by
       * the class check is reached.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Decided by the declared class of NavArgs, not by the instance passed in.
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A new Bundle on each read of arguments.
        return result
      }
  }

  public companion object {
    public fun actionFragmentProfileAddToFragmentProfileAddThankYouPage(`data`: MessageViewModel.NavArgs):
        NavDirections = ActionFragmentProfileAddToFragmentProfileAddThankYouPage(data)
  }
}
