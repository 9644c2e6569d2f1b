/*
 * Carries the estimation detail screen's single required argument, a
 * DocumentActivationDetailViewModel.NavArgs stored under the key "data", and converts it to and
 * from a Bundle or a SavedStateHandle. Each conversion first checks by reflection whether NavArgs
 * is Parcelable or Serializable, and throws UnsupportedOperationException if it is neither. The
 * readers reject a missing key or a null value with IllegalArgumentException.
 */
package it.eldato.app.ui.documents.activation.estimations.detail

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import it.eldato.app.presentation.documents.activation.DocumentActivationDetailViewModel

import java.io.Serializable

data class EstimationDetailFragmentArgs(
    val data: DocumentActivationDetailViewModel.NavArgs
) : NavArgs {
    /**
     * Uses putParcelable when NavArgs implements Parcelable and otherwise putSerializable. The
     * test is on the declared class, so the matching cast of data cannot fail at runtime.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DocumentActivationDetailViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentActivationDetailViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(
                DocumentActivationDetailViewModel.NavArgs::class.java.getName()
                    .toString() + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DocumentActivationDetailViewModel.NavArgs::class.java)) {
            // Both branches store the same object, because SavedStateHandle accepts either kind
            // directly; the check only rejects an unsupported type.
            result["data"] = this.data
        } else if (Serializable::class.java.isAssignableFrom(DocumentActivationDetailViewModel.NavArgs::class.java)) {
            result["data"] = this.data
        } else {
            throw UnsupportedOperationException(
                DocumentActivationDetailViewModel.NavArgs::class.java.getName()
                    .toString() + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EstimationDetailFragmentArgs {
            // Sets the class loader before reading, so the stored value can be rebuilt with this
            // app's classes.
            bundle.classLoader = EstimationDetailFragmentArgs::class.java.classLoader
            require(bundle.containsKey("data")) { "Required argument \"data\" is missing and does not have an android:defaultValue" }
            val data: DocumentActivationDetailViewModel.NavArgs?
            if (Parcelable::class.java.isAssignableFrom(DocumentActivationDetailViewModel.NavArgs::class.java) || Serializable::class.java.isAssignableFrom(
                    DocumentActivationDetailViewModel.NavArgs::class.java
                )
            ) {
                // The bundle returns the value untyped, and the cast is nullable. An explicit null
                // therefore passes the cast and is caught by requireNotNull below.
                data = bundle["data"] as DocumentActivationDetailViewModel.NavArgs?
                requireNotNull(data) { "Argument \"data\" is marked as non-null but was passed a null value." }
            } else {
                throw UnsupportedOperationException(
                    DocumentActivationDetailViewModel.NavArgs::class.java.getName()
                        .toString() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Reached only with non-null data, since requireNotNull smart-casts it.
            return EstimationDetailFragmentArgs(data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EstimationDetailFragmentArgs {
            // Unlike fromBundle, no class loader is set here. A present key holding null fails at
            // requireNotNull with IllegalArgumentException.
            require(savedStateHandle.contains("data")) { "Required argument \"data\" is missing and does not have an android:defaultValue" }
            val data: DocumentActivationDetailViewModel.NavArgs?
            if (Parcelable::class.java.isAssignableFrom(DocumentActivationDetailViewModel.NavArgs::class.java) || Serializable::class.java.isAssignableFrom(
                    DocumentActivationDetailViewModel.NavArgs::class.java
                )
            ) {
                data = savedStateHandle["data"]
                requireNotNull(data) { "Argument \"data\" is marked as non-null but was passed a null value" }
            } else {
                throw UnsupportedOperationException(
                    DocumentActivationDetailViewModel.NavArgs::class.java.getName()
                        .toString() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return EstimationDetailFragmentArgs(data)
        }
    }
}
