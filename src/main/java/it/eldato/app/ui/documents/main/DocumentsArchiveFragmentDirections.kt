/*
 * Builds the navigation directions that lead from the documents archive screen to three
 * destinations: contract detail, estimation detail and document upload. Each companion function
 * wraps its argument object in a private data class that implements NavDirections, and the
 * navigation component then reads that object's actionId and arguments. Each arguments getter
 * builds a new Bundle that holds the argument under the key "data". It stores the argument as
 * Parcelable if the class allows it, otherwise as Serializable, and otherwise throws. The private
 * constructor means callers use only the companion functions.
 */
package it.eldato.app.ui.documents.main

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import it.eldato.app.R
import it.eldato.app.presentation.documents.activation.DocumentActivationDetailViewModel
import it.eldato.app.presentation.documents.upload.DocumentsUploadViewModel

import java.io.Serializable

class DocumentsArchiveFragmentDirections private constructor() {
    /**
     * Because this is a data class, two directions built from equal NavArgs compare equal and
     * share a hash code.
     */
    private data class ToContractDetailFragment(
        val data: DocumentActivationDetailViewModel.NavArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.to_contractDetailFragment

        /**
         * The value is computed again on every read, so each read returns a fresh Bundle rather
         * than a cached one.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check looks at the declared NavArgs class, not the runtime object.
                // Parcelable is tested first, so a type that implements both interfaces is stored
                // as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(DocumentActivationDetailViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DocumentActivationDetailViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // Reached only when NavArgs implements neither interface. The failure then
                    // happens when arguments is read, not when the directions object is built.
                    throw UnsupportedOperationException(DocumentActivationDetailViewModel.NavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * This has the same argument type as the contract route and the same "data" key, and differs
     * only in actionId. Only the action decides which detail screen opens.
     */
    private data class ToEstimationDetailFragment(
        val data: DocumentActivationDetailViewModel.NavArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.to_estimationDetailFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DocumentActivationDetailViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DocumentActivationDetailViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(DocumentActivationDetailViewModel.NavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * This carries the upload screen's own NavArgs type, checked in the same
     * Parcelable-then-Serializable order.
     */
    private data class ToFragmentDocumentUpload(
        val data: DocumentsUploadViewModel.NavArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.to_fragmentDocumentUpload

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DocumentsUploadViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DocumentsUploadViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(DocumentsUploadViewModel.NavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Callers pass the result to the navigation controller. The argument is not read or
         * checked until arguments is read.
         */
        fun toFragmentDocumentUpload(data: DocumentsUploadViewModel.NavArgs): NavDirections =
            ToFragmentDocumentUpload(data)

        fun toEstimationDetailFragment(data: DocumentActivationDetailViewModel.NavArgs): NavDirections =
            ToEstimationDetailFragment(data)

        /**
         * This returns the contract-detail action. Using toEstimationDetailFragment instead, with
         * the same data, would open the estimation screen.
         */
        fun toContractDetailFragment(data: DocumentActivationDetailViewModel.NavArgs): NavDirections =
            ToContractDetailFragment(data)
    }
}
