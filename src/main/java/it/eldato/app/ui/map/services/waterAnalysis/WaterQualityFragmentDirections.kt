/*
 * Builds the navigation from the water quality screen to a "not found" error message screen. The
 * companion factory wraps the message arguments in a private NavDirections whose action id names
 * that action and whose Bundle holds the arguments under "data". The private constructor leaves
 * the factory as the only way in.
 */
package it.eldato.app.ui.map.services.waterAnalysis

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class WaterQualityFragmentDirections private constructor() {
    private data class ActionMessageFragmentErrorNotFound(
        val data: MessageViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int
            get() =
                R.id.action_messageFragmentErrorNotFound

        /**
         * Builds a new Bundle on every read, preferring Parcelable over Serializable, and throws
         * if the argument type is neither.
         */
        override val arguments: Bundle
            get() {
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
         * The declared return type hides the private class. Because that class is a data class,
         * two directions built from equal arguments compare equal.
         */
        fun actionMessageFragmentErrorNotFound(data: MessageViewModel.NavArgs): NavDirections =
            ActionMessageFragmentErrorNotFound(data)
    }
}
