/*
 * Builds the navigation actions that lead from the support reservation list to the request detail
 * and booking detail screens. Callers use the two companion functions. Each one wraps a NavArgs
 * value in a private NavDirections data class. Navigation then reads the action id and the
 * arguments from that object, and the arguments hold the value under the "data" key.
 */
package it.eldato.app.ui.support.requestList

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.support.requestList.detail.SupportBookingDetailViewModel
import it.eldato.app.presentation.support.requestList.detail.SupportRequestDetailViewModel
import java.io.Serializable

/**
 * The private constructor means the class is never created; only the companion functions are used.
 */
class SupportReservationListFragmentDirections private constructor() {
    private data class ToSupportRequestDetailFragment(val data: SupportRequestDetailViewModel.NavArgs) : NavDirections {
        override val actionId: Int = R.id.to_supportRequestDetailFragment

        /**
         * The getter builds a new Bundle on every read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // The test runs on the declared NavArgs class, not the runtime object. Parcelable is
            // checked first, so a type that implements both interfaces is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(SupportRequestDetailViewModel.NavArgs::class.java)) {
                result.putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SupportRequestDetailViewModel.NavArgs::class.java)) {
                result.putSerializable("data", data as Serializable)
            } else {
                // Reached only when NavArgs implements neither interface. The exception is thrown
                // each time the arguments are read.
                throw UnsupportedOperationException(
                    "${SupportRequestDetailViewModel.NavArgs::class.java.name} " +
                            "must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    private data class ToSupportBookingDetailFragment(val data: SupportBookingDetailViewModel.NavArgs) : NavDirections {
        override val actionId: Int = R.id.to_supportBookingDetailFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SupportBookingDetailViewModel.NavArgs::class.java)) {
                result.putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SupportBookingDetailViewModel.NavArgs::class.java)) {
                result.putSerializable("data", data as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${SupportBookingDetailViewModel.NavArgs::class.java.name} " +
                            "must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object {
        /**
         * Returns the NavDirections interface so the private class stays hidden.
         */
        fun toSupportRequestDetailFragment(data: SupportRequestDetailViewModel.NavArgs): NavDirections =
            ToSupportRequestDetailFragment(data)

        fun toSupportBookingDetailFragment(data: SupportBookingDetailViewModel.NavArgs): NavDirections =
            ToSupportBookingDetailFragment(data)
    }
}
