/*
 * Converts the single required bank-transfer navigation value between a typed object and either a
 * Bundle or a SavedStateHandle. toBundle and toSavedStateHandle store the value under the key
 * "data", and fromBundle and fromSavedStateHandle read that same key back. Both readers reject a
 * missing key and a stored null, so every instance they return holds a non-null value. A round
 * trip works only while writers and readers keep the key "data" in agreement.
 */
package it.eldato.app.ui.bills.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.bills.payment.BillPaymentMethodBankTransferViewModel
import java.io.Serializable

/**
 * Arguments class for [BillPaymentMethodBankTransferFragment].
 *
 * @property data Navigation data for the bank transfer payment method.
 */
data class BillPaymentMethodBankTransferFragmentArgs (
    val data: BillPaymentMethodBankTransferViewModel.NavArgs
): NavArgs {

    /**
     * The branch is chosen by testing the declared NavArgs class, not the runtime object, so the
     * same branch is taken on every call; if NavArgs implemented both interfaces, Parcelable would
     * win.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BillPaymentMethodBankTransferViewModel.NavArgs::class.java)) {
            // The cast matches the check above, which showed NavArgs is a Parcelable subtype.
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillPaymentMethodBankTransferViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            // Reached only when NavArgs implements neither interface; nothing is stored and the
            // exception is thrown on every call.
            throw UnsupportedOperationException(BillPaymentMethodBankTransferViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Uses the same type test and key as toBundle, so the handle holds the value in the same form
     * that fromSavedStateHandle expects to read.
     */
    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BillPaymentMethodBankTransferViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillPaymentMethodBankTransferViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BillPaymentMethodBankTransferViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillPaymentMethodBankTransferFragmentArgs {
            // The loader is set before any read so that the Bundle can resolve the app's own
            // NavArgs class when it unparcels the stored value.
            bundle.classLoader = BillPaymentMethodBankTransferFragmentArgs::class.java.classLoader
            val __data : BillPaymentMethodBankTransferViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                // This test only decides whether the value could have been stored at all; the read
                // below is a plain cast.
                if (Parcelable::class.java.isAssignableFrom(BillPaymentMethodBankTransferViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(BillPaymentMethodBankTransferViewModel.NavArgs::class.java)) {
                    // A stored object of any other type makes this cast throw ClassCastException.
                    __data = bundle.get("data") as BillPaymentMethodBankTransferViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(BillPaymentMethodBankTransferViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key exists but maps to null, for example after putParcelable("data", null);
                // this is rejected because the data property is non-null.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A Bundle without the key, such as an empty one, always ends here.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BillPaymentMethodBankTransferFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BillPaymentMethodBankTransferFragmentArgs {
            // Follows the same steps as fromBundle, without setting a class loader.
            val __data : BillPaymentMethodBankTransferViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(BillPaymentMethodBankTransferViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(BillPaymentMethodBankTransferViewModel.NavArgs::class.java)) {
                    // Because contains was checked first, a null here means an explicit null was
                    // stored, which the next check rejects.
                    __data = savedStateHandle.get<BillPaymentMethodBankTransferViewModel.NavArgs?>("data")
                } else {
                    throw UnsupportedOperationException(BillPaymentMethodBankTransferViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BillPaymentMethodBankTransferFragmentArgs(__data)
        }
    }
}
