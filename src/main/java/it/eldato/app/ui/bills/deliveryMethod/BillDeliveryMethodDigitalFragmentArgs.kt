/*
 * Carries the single required argument "data" for the digital delivery method screen and converts
 * it to and from a Bundle or a SavedStateHandle. Each conversion checks at runtime whether
 * BillDeliveryMethodDigitalViewModel.NavArgs implements Parcelable or Serializable and stores or
 * reads the value in that form. A type implementing neither makes every method throw
 * UnsupportedOperationException. The two readers also throw IllegalArgumentException when the key
 * is absent or holds null, so a constructed instance always has non-null data.
 */
package it.eldato.app.ui.bills.deliveryMethod

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodDigitalViewModel
import java.io.Serializable

/**
 * The property type is non-null, so a caller can only build an instance with a value; the readers
 * below enforce the same rule on incoming data.
 */
data class BillDeliveryMethodDigitalFragmentArgs(
    val data: BillDeliveryMethodDigitalViewModel.NavArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable, and the cast cannot fail once the test passes.
        if (Parcelable::class.java.isAssignableFrom(BillDeliveryMethodDigitalViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillDeliveryMethodDigitalViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BillDeliveryMethodDigitalViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle but fills a SavedStateHandle, using the same key and the same interface
     * priority.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BillDeliveryMethodDigitalViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillDeliveryMethodDigitalViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BillDeliveryMethodDigitalViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillDeliveryMethodDigitalFragmentArgs {
            // The loader is set before any read so that the Bundle can find this app's NavArgs
            // class when it unparcels its contents.
            bundle.setClassLoader(BillDeliveryMethodDigitalFragmentArgs::class.java.classLoader)
            val __data : BillDeliveryMethodDigitalViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                // Both interfaces are accepted here because the plain get below returns the value
                // in whichever form it was stored.
                if (Parcelable::class.java.isAssignableFrom(BillDeliveryMethodDigitalViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(BillDeliveryMethodDigitalViewModel.NavArgs::class.java)) {
                    // A key that is present but holds null is rejected separately from a missing
                    // key, which fails at the outer else.
                    __data = bundle.get("data") as BillDeliveryMethodDigitalViewModel.NavArgs?
                    if (__data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BillDeliveryMethodDigitalViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Without a default value, a missing "data" key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BillDeliveryMethodDigitalFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BillDeliveryMethodDigitalFragmentArgs {
            val __data : BillDeliveryMethodDigitalViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(BillDeliveryMethodDigitalViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(BillDeliveryMethodDigitalViewModel.NavArgs::class.java)) {
                    // As in fromBundle, a present-but-null entry is rejected, so the handle must
                    // hold a real value for the constructor call to be reached.
                    __data = savedStateHandle.get<BillDeliveryMethodDigitalViewModel.NavArgs?>("data")
                    if (__data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(BillDeliveryMethodDigitalViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BillDeliveryMethodDigitalFragmentArgs(__data)
        }
    }
}
