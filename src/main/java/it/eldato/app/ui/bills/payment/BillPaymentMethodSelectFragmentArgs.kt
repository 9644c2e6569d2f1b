/*
 * Converts the optional payment-method-selection value between a typed object and either a Bundle
 * or a SavedStateHandle under the key "data". Unlike the bank-transfer args, data may be null.
 * Writers store a null as an explicit entry, and readers still require the key to be present. As a
 * result, a Bundle that maps "data" to null yields args with data == null, while a Bundle without
 * the key throws.
 */
package it.eldato.app.ui.bills.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.bills.payment.BillSelectPaymentMethodViewModel
import java.io.Serializable

/**
 * Arguments class for [BillPaymentMethodSelectFragment].
 *
 * @property data Optional navigation data for the payment method selection.
 */
data class BillPaymentMethodSelectFragmentArgs (
    val data: BillSelectPaymentMethodViewModel.NavArgs?
): NavArgs {

    /** Convert the args to a [Bundle]. */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BillSelectPaymentMethodViewModel.NavArgs::class.java)) {
            // The nullable cast lets a null data be written as an explicit null entry, so the key
            // still exists and fromBundle accepts it.
            result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BillSelectPaymentMethodViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable?)
        } else {
            throw UnsupportedOperationException(BillSelectPaymentMethodViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /** Convert the args to a [SavedStateHandle]. */
    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BillSelectPaymentMethodViewModel.NavArgs::class.java)) {
            // As in toBundle, a null data is still stored, which keeps contains("data") true for
            // fromSavedStateHandle.
            result.set("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BillSelectPaymentMethodViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable?)
        } else {
            throw UnsupportedOperationException(BillSelectPaymentMethodViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * This returns the NavArgs hash, or 0 when data is null. Equality still comes from the data
     * class comparing data, so equal args always produce equal hashes.
     */
    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    companion object {

        /** Create [BillPaymentMethodSelectFragmentArgs] from a data [Bundle]. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillPaymentMethodSelectFragmentArgs {
            // The loader is set before reading so the Bundle can resolve the app's NavArgs class
            // when unparcelling.
            bundle.classLoader = BillPaymentMethodSelectFragmentArgs::class.java.classLoader
            val __data : BillSelectPaymentMethodViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(BillSelectPaymentMethodViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(BillSelectPaymentMethodViewModel.NavArgs::class.java)) {
                    // A stored null passes through unchanged, because this class has no non-null
                    // check after the read.
                    __data = bundle.get("data") as BillSelectPaymentMethodViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(BillSelectPaymentMethodViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

            } else {
                // A missing key throws even though null values are allowed; a caller with no data
                // must still write the key, for example through toBundle() with data = null.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BillPaymentMethodSelectFragmentArgs(__data)
        }

        /** Create [BillPaymentMethodSelectFragmentArgs] from a [SavedStateHandle]. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BillPaymentMethodSelectFragmentArgs {
            // Follows fromBundle's rules: the key is required and a null value is accepted.
            val __data : BillSelectPaymentMethodViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(BillSelectPaymentMethodViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(BillSelectPaymentMethodViewModel.NavArgs::class.java)) {
                    // Since contains was checked first, null here means an explicit null was
                    // stored, and it is passed on as is.
                    __data = savedStateHandle.get<BillSelectPaymentMethodViewModel.NavArgs?>("data")
                } else {
                    throw UnsupportedOperationException(BillSelectPaymentMethodViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

            } else {
                // An empty handle ends here, even though the resulting args would allow a null
                // value.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BillPaymentMethodSelectFragmentArgs(__data)
        }
    }
}
