/*
 * Moves the payment screen's one required argument, a BillPaymentExecuteViewModel.NavArgs stored
 * under the key "data", between a typed object and either a Bundle or a SavedStateHandle. Writing
 * picks Parcelable or Serializable storage by testing the declared NavArgs class at runtime.
 * Reading runs the same type test and rejects a missing or null value with
 * IllegalArgumentException. If the class implements neither interface, every method throws
 * UnsupportedOperationException.
 */
package it.eldato.app.ui.bills.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.bills.payment.BillPaymentExecuteViewModel
import java.io.Serializable

data class BillPaymentExecuteFragmentArgs(
    val data: BillPaymentExecuteViewModel.NavArgs
    ) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a NavArgs implementing both interfaces is stored as
        // Parcelable. The test uses the class, not the instance, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(BillPaymentExecuteViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillPaymentExecuteViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BillPaymentExecuteViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * The branch order matches toBundle, so both containers hold the value in the same form.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BillPaymentExecuteViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillPaymentExecuteViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BillPaymentExecuteViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillPaymentExecuteFragmentArgs {
            // The bundle gets this class's loader so it can rebuild the app-defined NavArgs class
            // when it unparcels. The default loader may not find app classes.
            bundle.classLoader = BillPaymentExecuteFragmentArgs::class.java.classLoader
            val __data : BillPaymentExecuteViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(BillPaymentExecuteViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(BillPaymentExecuteViewModel.NavArgs::class.java)) {
                    // A value of another type stored under "data" fails this cast with a
                    // ClassCastException rather than one of the exceptions below.
                    __data = bundle.get("data") as BillPaymentExecuteViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(BillPaymentExecuteViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here. This is kept apart from the
                // missing-key case below so the message tells the two apart.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // Both null checks above have passed, so __data is smart-cast to non-null here.
            return BillPaymentExecuteFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BillPaymentExecuteFragmentArgs {
            val __data : BillPaymentExecuteViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(
                            BillPaymentExecuteViewModel.NavArgs::class.java
                    ) || Serializable::class.java.isAssignableFrom(
                            BillPaymentExecuteViewModel.NavArgs::class.java
                    )) {
                    __data = savedStateHandle.get<BillPaymentExecuteViewModel.NavArgs?>("data")
                } else {
                    throw UnsupportedOperationException(BillPaymentExecuteViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in fromBundle, a stored null is rejected, so the constructed args never hold
                // null.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BillPaymentExecuteFragmentArgs(__data)
        }
    }
}
