/*
 * Exposes the single navigation action from the program discount screen to the service error
 * destination. It is packed as a NavDirections that carries a MessageViewModel.NavArgs. The outer
 * class cannot be constructed, so the companion factory is the only entry point.
 */
package it.eldato.app.ui.offerh2g.bd.programDiscount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class BDProgramDiscountFragmentDirections private constructor() {
    /**
     * As a data class, actions holding equal data are equal. Each read of arguments builds a new
     * Bundle.
     */
    private data class ActionProgramDiscountFragmentToServiceErrorBD(
        val data: MessageViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int = R.id.action_programDiscountFragment_to_serviceErrorBD

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared MessageViewModel.NavArgs class, with Parcelable
                // taking precedence. "data" must match the key that the error destination's args
                // class reads.
                if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name + " " + "must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionProgramDiscountFragmentToServiceErrorBD(data: MessageViewModel.NavArgs): NavDirections = ActionProgramDiscountFragmentToServiceErrorBD(data)
    }
}
