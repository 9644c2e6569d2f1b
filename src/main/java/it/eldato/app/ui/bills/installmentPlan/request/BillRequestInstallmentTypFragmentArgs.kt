/*
 * Moves the one required argument, a MessageViewModel.NavArgs under the key "data", between a
 * Bundle or SavedStateHandle and this typed holder. It is the read side of the action that
 * BillRequestInstallmentPlanFragmentDirections builds, which stores its value under the same key.
 * The writers pick Parcelable or Serializable storage from the NavArgs class, and the readers
 * validate and cast the value back. Every path throws UnsupportedOperationException for an
 * unsupported type. Reading throws IllegalArgumentException when "data" is missing or null.
 */
package it.eldato.app.ui.bills.installmentPlan.request

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

data class BillRequestInstallmentTypFragmentArgs(
    val data: MessageViewModel.NavArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends only on the declared NavArgs class, so each call takes the same one.
        // Parcelable wins when both interfaces apply.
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

    /**
     * Writes the same key with the same branching as toBundle, so that fromSavedStateHandle can
     * restore it.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillRequestInstallmentTypFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel the app's
            // MessageViewModel.NavArgs.
            bundle.setClassLoader(BillRequestInstallmentTypFragmentArgs::class.java.classLoader)
            val data: MessageViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                // The type check is repeated on read, so an unsupported type fails with the same
                // message as on write.
                if (!Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) && !Serializable::class.java.isAssignableFrom(
                        MessageViewModel.NavArgs::class.java)) {
                    throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Bundle.get is untyped, and the nullable cast lets an explicit null through to
                // the check below.
                data = bundle.get("data") as MessageViewModel.NavArgs?
                if (data == null) {
                    throw IllegalArgumentException(
                        "Argument \"data\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                // The argument has no default, so its absence is always an error.
                throw IllegalArgumentException(
                    "Required argument \"data\" is missing and does not have an android:defaultValue"
                )
            }

            return BillRequestInstallmentTypFragmentArgs(data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BillRequestInstallmentTypFragmentArgs {
            val data: MessageViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (!Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) && !Serializable::class.java.isAssignableFrom(
                        MessageViewModel.NavArgs::class.java)) {
                    throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The typed get performs the cast, with no class loader step. A stored null is
                // then rejected with the same kind of error as fromBundle uses.
                data = savedStateHandle.get<MessageViewModel.NavArgs?>("data")
                if (data == null) {
                    throw IllegalArgumentException(
                        "Argument \"data\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"data\" is missing and does not have an android:defaultValue"
                )
            }

            return BillRequestInstallmentTypFragmentArgs(data)
        }
    }
}
