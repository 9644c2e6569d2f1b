/*
 * Builds the navigation action to the registration thank-you destination. It carries a
 * MessageViewModel.NavArgs value in the argument Bundle under the key "data".
 */
package it.eldato.app.ui.authentication.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class RegistrationClientDataFragmentDirections private constructor() {
  private data class ToRegistrationTYP(
      val data: MessageViewModel.NavArgs,
  ) : NavDirections {
    override val actionId: Int = R.id.toRegistrationTYP

    // Throws if the argument type implements neither Parcelable nor Serializable.
    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs on the declared NavArgs class, not on the runtime instance. If NavArgs
      // implements both interfaces, it is stored as a Parcelable.
      if ((Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java))) {
        result.putParcelable("data", data as Parcelable)
      } else if ((Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java))) {
        result.putSerializable("data", data as Serializable)
      } else {
        throw UnsupportedOperationException(
            MessageViewModel.NavArgs::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A new Bundle is built on every read of arguments.
      return result
    }
  }

  companion object {
    /**
     * This factory hides the private data class, so callers only see the NavDirections interface.
     */
    fun toRegistrationTYP(data: MessageViewModel.NavArgs): NavDirections =
        ToRegistrationTYP(data)
  }
}
