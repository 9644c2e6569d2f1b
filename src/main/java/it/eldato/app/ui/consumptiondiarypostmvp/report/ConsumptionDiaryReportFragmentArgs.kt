/*
 * Carries one nullable navigation argument for the report screen under the key "data", and
 * converts it to and from a Bundle or a SavedStateHandle. Each direction checks at runtime whether
 * ConsumptionDiaryReportViewModel.NavArgs is Parcelable or Serializable and stores or reads the
 * value to match. If it is neither, an UnsupportedOperationException is thrown. The readers insist
 * that the key is present, even though the value stored under it may be null, so output from
 * toBundle or toSavedStateHandle can be read back.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.report

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.consumptiondiarypostmvp.report.ConsumptionDiaryReportViewModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ConsumptionDiaryReportFragmentArgs(
    val data: ConsumptionDiaryReportViewModel.NavArgs?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ConsumptionDiaryReportViewModel.NavArgs::class.java)) {
            // A null data value is still put under the key, so fromBundle later finds the key and
            // returns null data instead of throwing.
            result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConsumptionDiaryReportViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable?)
        } else {
            throw UnsupportedOperationException(ConsumptionDiaryReportViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ConsumptionDiaryReportViewModel.NavArgs::class.java)) {
            // The same Parcelable-first order as toBundle keeps both storage forms consistent.
            result.set("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConsumptionDiaryReportViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable?)
        } else {
            throw UnsupportedOperationException(ConsumptionDiaryReportViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConsumptionDiaryReportFragmentArgs {
            // Sets the bundle's class loader to this app's loader so the app's own Parcelable
            // class can be unmarshalled on read.
            bundle.classLoader = ConsumptionDiaryReportFragmentArgs::class.java.classLoader
            val __data : ConsumptionDiaryReportViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                // Either interface is enough for reading, because the stored value is only fetched
                // and cast, not rebuilt.
                if (Parcelable::class.java.isAssignableFrom(ConsumptionDiaryReportViewModel.NavArgs::class.java) || Serializable::class.java.isAssignableFrom(ConsumptionDiaryReportViewModel.NavArgs::class.java)) {
                    // The cast target is nullable, so a stored null gives null data rather than a
                    // cast failure.
                    __data = bundle.get("data") as ConsumptionDiaryReportViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(ConsumptionDiaryReportViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The key is required and has no fallback, so a bundle without "data" cannot
                // produce arguments.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return ConsumptionDiaryReportFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConsumptionDiaryReportFragmentArgs {
            val __data : ConsumptionDiaryReportViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(ConsumptionDiaryReportViewModel.NavArgs::class.java) || Serializable::class.java.isAssignableFrom(ConsumptionDiaryReportViewModel.NavArgs::class.java)) {
                    // The typed get returns null when the stored value is null, which matches the
                    // nullable field.
                    __data = savedStateHandle.get<ConsumptionDiaryReportViewModel.NavArgs?>("data")
                } else {
                    throw UnsupportedOperationException(ConsumptionDiaryReportViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // As with fromBundle, a missing key fails rather than defaulting to null.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return ConsumptionDiaryReportFragmentArgs(__data)
        }
    }
}
