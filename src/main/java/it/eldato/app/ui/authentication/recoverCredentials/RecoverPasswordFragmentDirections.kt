/*
 * Builds the navigation action that carries a MessageViewModel.NavArgs to the destination with the
 * id R.id.toFragmentRecoverCredentialsTyp. Callers can only get it as a NavDirections from the
 * companion factory. Each read of arguments packs the value into a new Bundle under the key
 * "data".
 */
package it.eldato.app.ui.authentication.recoverCredentials

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class RecoverPasswordFragmentDirections private constructor() {
    private data class ToFragmentRecoverCredentialsTyp(
        val `data`: MessageViewModel.NavArgs
    ) : NavDirections {

        override val actionId: Int = R.id.toFragmentRecoverCredentialsTyp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the declared NavArgs class, not the runtime instance, so the
                // same branch is taken for every call; if the class implements both interfaces,
                // Parcelable is used.
                if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        MessageViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun toFragmentRecoverCredentialsTyp(`data`: MessageViewModel.NavArgs): NavDirections =
            ToFragmentRecoverCredentialsTyp(data)
    }
}
