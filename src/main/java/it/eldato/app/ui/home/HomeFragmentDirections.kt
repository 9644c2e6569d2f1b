/*
 * Builds the navigation actions that leave the home screen. The companion's factory functions
 * return either an argument-less ActionOnlyNavDirections or the private ToMeterReadingSend, which
 * packs its NavArgs into a Bundle under the "data" key. The private constructor leaves the
 * companion functions as the only entry point.
 */
package it.eldato.app.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.supplies.meterReading.send.SupplyMeterReadingSendViewModel
import java.io.Serializable

class HomeFragmentDirections private constructor() {
    private data class ToMeterReadingSend(
        val data: SupplyMeterReadingSendViewModel.NavArgs

    ) : NavDirections {
        override val actionId: Int = R.id.toMeterReadingSend

        /**
         * A new Bundle is built on each read, so it always reflects the current data.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable. If NavArgs implements neither, the
                // exception is thrown only when navigation reads the arguments, not when
                // toMeterReadingSend is called.
                if (Parcelable::class.java.isAssignableFrom(
                        SupplyMeterReadingSendViewModel.NavArgs::class.java
                    )
                ) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        SupplyMeterReadingSendViewModel.NavArgs::class.java
                    )
                ) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        SupplyMeterReadingSendViewModel.NavArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun toProfile(): NavDirections = ActionOnlyNavDirections(R.id.toProfile)

        fun toAddProfile(): NavDirections = ActionOnlyNavDirections(R.id.toAddProfile)

        fun toMeterReadingSend(data: SupplyMeterReadingSendViewModel.NavArgs): NavDirections =
            ToMeterReadingSend(data)

        fun toLoyaltyRegistration(): NavDirections =
            ActionOnlyNavDirections(R.id.toLoyaltyRegistration)

    }
}
