/*
 * Provides the single navigation action out of the profile-managers detail screen. Its factory
 * wraps a MessageViewModel.NavArgs in a NavDirections whose action id is
 * R.id.toProfileDetailManagerRevoked. The private constructor and the private data class leave the
 * companion function as the only way to build one.
 */
package it.eldato.app.ui.profile.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class ProfileDetailProfileManagersFragmentDirections private constructor() {
    private data class ToProfileDetailManagerRevoked(
        val data: MessageViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int get() {
            return R.id.toProfileDetailManagerRevoked
        }

        /**
         * The Bundle is rebuilt on every read of this property. It puts data under "data", as a
         * Parcelable if the type allows, or else as a Serializable.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Callers get back only the NavDirections interface, so the concrete class stays hidden.
         */
        fun toProfileDetailManagerRevoked(data: MessageViewModel.NavArgs): NavDirections {
            return ToProfileDetailManagerRevoked(data)
        }
    }
}
