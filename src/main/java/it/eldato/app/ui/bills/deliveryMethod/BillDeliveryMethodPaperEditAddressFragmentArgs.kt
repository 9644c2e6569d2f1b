/*
 * Carries the argument "data" for the paper-delivery address edit screen and converts it to and
 * from a Bundle or a SavedStateHandle. Unlike the digital screen's args, this value is nullable.
 * Null is written through as a stored null and read back without complaint. The readers reject
 * only a missing key, and every method throws UnsupportedOperationException if
 * BillDeliveryMethodPaperEditAddressViewModel.NavArgs implements neither Parcelable nor
 * Serializable. Writing and then reading an instance built with null data therefore returns an
 * instance with null data.
 */
package it.eldato.app.ui.bills.deliveryMethod

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodPaperEditAddressViewModel
import java.io.Serializable

/**
 * Null is a legal value here, so a caller can navigate without any address data.
 */
data class BillDeliveryMethodPaperEditAddressFragmentArgs(
    val `data`: BillDeliveryMethodPaperEditAddressViewModel.NavArgs?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.java)) {
            // The nullable cast lets null through, and the key is still written, so fromBundle
            // later finds the key and returns null data instead of throwing.
            result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.`data` as Serializable?)
        } else {
            throw UnsupportedOperationException(BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.java)) {
            // A null value is stored under the key in the same way, so contains("data") stays true
            // for fromSavedStateHandle.
            result.set("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.java)) {
            result.set("data", this.`data` as Serializable?)
        } else {
            throw UnsupportedOperationException(BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillDeliveryMethodPaperEditAddressFragmentArgs {
            // Setting the loader lets the Bundle find this app's NavArgs class when it unparcels
            // the stored value.
            bundle.setClassLoader(BillDeliveryMethodPaperEditAddressFragmentArgs::class.java.classLoader)
            val __data : BillDeliveryMethodPaperEditAddressViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.java)) {
                    // There is no null check after the cast, so a stored null becomes an instance
                    // whose data is null.
                    __data = bundle.get("data") as BillDeliveryMethodPaperEditAddressViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only an absent key is an error; for example, a Bundle built by toBundle from
                // null data passes this check.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BillDeliveryMethodPaperEditAddressFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BillDeliveryMethodPaperEditAddressFragmentArgs {
            val __data : BillDeliveryMethodPaperEditAddressViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.java)) {
                    // A null entry is passed straight to the constructor, matching fromBundle.
                    __data = savedStateHandle.get<BillDeliveryMethodPaperEditAddressViewModel.NavArgs?>("data")
                } else {
                    throw UnsupportedOperationException(BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // As in fromBundle, the argument has no default value, so a handle without the key
                // cannot be turned into args.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BillDeliveryMethodPaperEditAddressFragmentArgs(__data)
        }
    }
}
