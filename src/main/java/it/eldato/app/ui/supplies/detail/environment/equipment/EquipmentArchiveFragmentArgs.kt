/*
 * Carries the one required navigation argument, a NavArgs value stored under the key "data", and
 * converts it to and from a Bundle or a SavedStateHandle. Every conversion checks at runtime
 * whether NavArgs is Parcelable or Serializable and stores or reads it under that type. If it is
 * neither, the conversion throws UnsupportedOperationException. Reading also throws
 * IllegalArgumentException when the key is absent or holds null, because the argument is non-null
 * and has no default.
 */
package it.eldato.app.ui.supplies.detail.environment.equipment

import android.os.Bundle
import android.os.Parcelable
import it.eldato.app.presentation.supplies.detail.environment.equipment.EquipmentArchiveViewModel
import java.io.Serializable

@androidx.annotation.Keep
data class EquipmentArchiveFragmentArgs(
    val data: EquipmentArchiveViewModel.NavArgs
) : androidx.navigation.NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EquipmentArchiveViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EquipmentArchiveViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(EquipmentArchiveViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Follows the same type checks as toBundle but writes into a new SavedStateHandle, so a view
     * model can be given the argument directly.
     */
    fun toSavedStateHandle(): androidx.lifecycle.SavedStateHandle {
        val result = androidx.lifecycle.SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EquipmentArchiveViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EquipmentArchiveViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(EquipmentArchiveViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @androidx.annotation.Keep
        @android.annotation.SuppressLint("BanParcelableUsage", "BanUncheckedReflection")
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): EquipmentArchiveFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading, so the app's
            // NavArgs class can be unmarshalled.
            bundle.setClassLoader(EquipmentArchiveFragmentArgs::class.java.getClassLoader())
            val __data : EquipmentArchiveViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(EquipmentArchiveViewModel.NavArgs::class.java) ||
                            Serializable::class.java.isAssignableFrom(EquipmentArchiveViewModel.NavArgs::class.java)) {
                    // The value is cast to the nullable type. A value of a different class under
                    // "data" would fail with ClassCastException.
                    __data = bundle.get("data") as EquipmentArchiveViewModel.NavArgs?
                    if (__data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(EquipmentArchiveViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error because no default value exists for this argument.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return EquipmentArchiveFragmentArgs(__data)
        }

        @androidx.annotation.Keep
        @kotlin.jvm.JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle):
                EquipmentArchiveFragmentArgs {
            val __data : EquipmentArchiveViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(EquipmentArchiveViewModel.NavArgs::class.java) ||
                            Serializable::class.java.isAssignableFrom(EquipmentArchiveViewModel.NavArgs::class.java)) {
                    // The key was already confirmed present, so null here means a null value was
                    // stored. Unlike fromBundle, no class loader setup is done before reading.
                    __data = savedStateHandle.get<EquipmentArchiveViewModel.NavArgs?>("data")
                    if (__data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(EquipmentArchiveViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return EquipmentArchiveFragmentArgs(__data)
        }
    }
}
