/*
 * Builds the navigation action that leads from the special-day discount detail screen to the
 * service error destination. The companion factory wraps the given message arguments in a private
 * NavDirections. Its actionId names the action resource, and its arguments getter packs the value
 * into a new Bundle under "data" each time it is read. The private constructor leaves the
 * companion function as the only entry point.
 */
package it.eldato.app.ui.offerh2g.gg.editSpecialDay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class GGEditDiscountDetailFragmentDirections private constructor() {
    private data class ActionSpecialDayEditDiscountDetailToServiceError(
        val data: MessageViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int = R.id.action_specialDayEditDiscountDetail_to_serviceError

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, the same order the args class uses, so
                // the receiving screen finds the value under "data" either way.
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
        /**
         * The return type is the NavDirections interface, which keeps the private data class
         * hidden. Two returned actions compare equal when their data values are equal.
         */
        fun actionSpecialDayEditDiscountDetailToServiceError(data: MessageViewModel.NavArgs):
                NavDirections = ActionSpecialDayEditDiscountDetailToServiceError(data)
    }
}
