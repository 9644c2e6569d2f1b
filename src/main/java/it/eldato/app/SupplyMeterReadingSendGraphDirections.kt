/*
 * Builds the navigation action to the meter-reading send destination, carrying one NavArgs value.
 * Callers get it only through the companion factory, because the constructor and the nested class
 * are private. The arguments Bundle is built again on each read and stores the value under the key
 * "data".
 */
package it.eldato.app

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import it.eldato.app.presentation.supplies.meterReading.send.SupplyMeterReadingSendViewModel.NavArgs

import java.io.Serializable

public class SupplyMeterReadingSendGraphDirections private constructor() {
    private data class ToSupplyMeterReadingSend(
        public val `data`: NavArgs
    ) : NavDirections {
        public override val actionId: Int = R.id.toSupplyMeterReadingSend

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // The check is made on the declared NavArgs class, not on the instance, so every
                // call takes the same branch; Parcelable wins when both interfaces apply.
                if (Parcelable::class.java.isAssignableFrom(NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        /**
         * The return type is NavDirections, so the private data class never reaches callers.
         */
        public fun toSupplyMeterReadingSend(data: NavArgs): NavDirections =
            ToSupplyMeterReadingSend(data)
    }
}
