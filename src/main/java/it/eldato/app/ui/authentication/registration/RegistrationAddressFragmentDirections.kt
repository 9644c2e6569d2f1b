/*
 * Builds the navigation action that leaves the address step. The companion factory wraps a
 * MessageViewModel.NavArgs in a private NavDirections that carries the toRegistrationTYP action id
 * and packs the args into a Bundle under the key "data".
 */
package it.eldato.app.ui.authentication.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, and callers only use the
 * companion factory.
 */
class RegistrationAddressFragmentDirections private constructor() {
  private data class ToRegistrationTYP(
    val `data`: MessageViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toRegistrationTYP

    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a NavArgs type implementing both interfaces is stored as
        // Parcelable. A type implementing neither fails here at runtime with
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException("${MessageViewModel.NavArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toRegistrationTYP(`data`: MessageViewModel.NavArgs): NavDirections = ToRegistrationTYP(data)
  }
}
