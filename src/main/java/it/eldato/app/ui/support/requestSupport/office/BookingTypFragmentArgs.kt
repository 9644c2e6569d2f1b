/*
 * Carries the single required navigation argument, a BookingTypViewModel.NavArgs, to and from a
 * Bundle or a SavedStateHandle under the key "data". The writers choose Parcelable or Serializable
 * storage by checking at run time which interface the NavArgs class implements, and the readers
 * make the same check before casting. Each reader throws IllegalArgumentException when the key is
 * missing or holds null. Every method throws UnsupportedOperationException when NavArgs implements
 * neither interface.
 */
package it.eldato.app.ui.support.requestSupport.office

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.support.requestSupport.office.BookingTypViewModel
import java.io.Serializable

data class BookingTypFragmentArgs(
    val data: BookingTypViewModel.NavArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(BookingTypViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookingTypViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BookingTypViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and checks as toBundle, so fromSavedStateHandle reads back exactly what
     * this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BookingTypViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookingTypViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BookingTypViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingTypFragmentArgs {
            // Setting the class loader lets the Bundle unparcel NavArgs, an app class; without it,
            // reading the value can fail with ClassNotFoundException.
            bundle.setClassLoader(BookingTypFragmentArgs::class.java.classLoader)
            val __data : BookingTypViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(BookingTypViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(BookingTypViewModel.NavArgs::class.java)) {
                    // The cast targets a nullable type, so a stored null passes here and is
                    // rejected below, while a value of another type throws ClassCastException.
                    __data = bundle.get("data") as BookingTypViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(BookingTypViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This case covers a key that is present but explicitly holds null, which is
                // different from a missing key.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a Bundle without "data" cannot produce args.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BookingTypFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BookingTypFragmentArgs {
            val __data : BookingTypViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(BookingTypViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(BookingTypViewModel.NavArgs::class.java)) {
                    // The value is typed by the declared variable, and the null check below also
                    // catches a key stored with null.
                    __data = savedStateHandle["data"]
                } else {
                    throw UnsupportedOperationException(BookingTypViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                // This mirrors fromBundle: a handle without the key is rejected rather than given
                // a default.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BookingTypFragmentArgs(__data)
        }
    }
}
