/*
 * Builds the navigation action from the documents upload screen to the
 * to_documentsUploadTypFragment destination, packing a MessageViewModel.NavArgs into its arguments
 * under the key "data". Callers can get it only through the companion factory, because both the
 * constructor and the action class are private.
 */
package it.eldato.app.ui.documents.upload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class DocumentsUploadFragmentDirections private constructor() {
  companion object {
    fun toDocumentsUploadTypFragment(data: MessageViewModel.NavArgs): NavDirections =
        ToDocumentsUploadTypFragment(data)
  }

  private data class ToDocumentsUploadTypFragment(
    val data: MessageViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.to_documentsUploadTypFragment

    /**
     * The Bundle is rebuilt on every read, trying Parcelable before Serializable. If NavArgs is
     * neither, reading arguments throws.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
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
  }
}
