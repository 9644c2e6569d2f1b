/*
 * Moves the one required argument, a BillRequestInstallmentPlanViewModel.NavArgs stored under the
 * key "data", between a Bundle or SavedStateHandle and this typed holder. toBundle and
 * toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it back, so the
 * key written must match the key read. Each direction throws UnsupportedOperationException when
 * NavArgs implements neither Parcelable nor Serializable. The readers throw
 * IllegalArgumentException when the key is absent or holds null.
 */
package it.eldato.app.ui.bills.installmentPlan.request

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.bills.installmentPlan.request.BillRequestInstallmentPlanViewModel
import java.io.Serializable

/**
 * The property is non-null because both readers reject a missing or null value before calling this
 * constructor.
 */
data class BillRequestInstallmentPlanFragmentArgs(
    val data: BillRequestInstallmentPlanViewModel.NavArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared NavArgs class, not on the runtime value, so the same branch
        // runs on every call. Parcelable is tried first, so a type implementing both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BillRequestInstallmentPlanViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillRequestInstallmentPlanViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BillRequestInstallmentPlanViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same branching as toBundle but writes into a new SavedStateHandle, which
     * fromSavedStateHandle reads back under the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BillRequestInstallmentPlanViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillRequestInstallmentPlanViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BillRequestInstallmentPlanViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillRequestInstallmentPlanFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel the app's own NavArgs class,
            // which the default loader may not find.
            bundle.setClassLoader(BillRequestInstallmentPlanFragmentArgs::class.java.classLoader)
            val data: BillRequestInstallmentPlanViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (!Parcelable::class.java.isAssignableFrom(BillRequestInstallmentPlanViewModel.NavArgs::class.java) && !Serializable::class.java.isAssignableFrom(BillRequestInstallmentPlanViewModel.NavArgs::class.java)) {
                    throw UnsupportedOperationException(BillRequestInstallmentPlanViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Bundle.get returns an untyped value, and the nullable cast lets a stored null
                // reach the check below instead of failing in the cast.
                data = bundle.get("data") as BillRequestInstallmentPlanViewModel.NavArgs?
                if (data == null) {
                    throw IllegalArgumentException(
                        "Argument \"data\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                // There is no default value, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException(
                    "Required argument \"data\" is missing and does not have an android:defaultValue"
                )
            }

            return BillRequestInstallmentPlanFragmentArgs(data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BillRequestInstallmentPlanFragmentArgs {
            val data: BillRequestInstallmentPlanViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (!Parcelable::class.java.isAssignableFrom(BillRequestInstallmentPlanViewModel.NavArgs::class.java) && !Serializable::class.java.isAssignableFrom(BillRequestInstallmentPlanViewModel.NavArgs::class.java)) {
                    throw UnsupportedOperationException(BillRequestInstallmentPlanViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Unlike fromBundle, no class loader is set here. The typed get returns the stored
                // object, and a stored null is rejected next.
                data = savedStateHandle.get<BillRequestInstallmentPlanViewModel.NavArgs?>("data")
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

            return BillRequestInstallmentPlanFragmentArgs(data)
        }
    }
}
