/*
 * Builds the navigation action that leads to the office-request-sent destination, carrying a
 * BookingTypViewModel.NavArgs under the key "data". The constructor is private, so callers can
 * only use the companion factory, which returns a NavDirections whose actionId and arguments a
 * NavController reads when navigating.
 */
package it.eldato.app.ui.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.support.requestSupport.office.BookingTypViewModel
import java.io.Serializable

class RequestServiceOfficeFragmentDirections private constructor() {
    private data class ToSupportRequestOfficeSentFragment(
        val data: BookingTypViewModel.NavArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.to_supportRequestOfficeSentFragment

        /**
         * A new Bundle is built on every read, and the destination must read the same "data" key.
         */
        override val arguments: Bundle
            /**
             * This silences the compiler warning about the `as Parcelable` / `as Serializable`
             * casts.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BookingTypViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BookingTypViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(BookingTypViewModel.NavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The return type hides the private class, so callers see only actionId and arguments.
         */
        fun toSupportRequestOfficeSentFragment(data: BookingTypViewModel.NavArgs): NavDirections =
                ToSupportRequestOfficeSentFragment(data)
    }
}
