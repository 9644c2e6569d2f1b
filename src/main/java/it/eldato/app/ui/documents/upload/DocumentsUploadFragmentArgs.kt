/*
 * Carries the single required "data" argument of the documents upload screen between a typed
 * object and a Bundle or SavedStateHandle. toBundle and toSavedStateHandle write the value under
 * the key "data", and fromBundle and fromSavedStateHandle read it back from that same key, so both
 * sides must use the same key string. Each path branches on whether the
 * DocumentsUploadViewModel.NavArgs class is Parcelable or Serializable. That test looks at the
 * class rather than the value, so every call on a given build takes the same branch.
 */
package it.eldato.app.ui.documents.upload

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.documents.upload.DocumentsUploadViewModel
import java.io.Serializable

data class DocumentsUploadFragmentArgs(
  val data: DocumentsUploadViewModel.NavArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DocumentsUploadViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DocumentsUploadViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.data as Serializable)
    } else {
      // Reached only when the NavArgs class implements neither interface, and then every call
      // throws before anything is stored.
      throw UnsupportedOperationException(DocumentsUploadViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DocumentsUploadViewModel.NavArgs::class.java)) {
      result.set("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DocumentsUploadViewModel.NavArgs::class.java)) {
      result.set("data", this.data as Serializable)
    } else {
      throw UnsupportedOperationException(DocumentsUploadViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DocumentsUploadFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal app classes such as NavArgs when it
      // reads the value.
      bundle.setClassLoader(DocumentsUploadFragmentArgs::class.java.classLoader)
      val _arg: DocumentsUploadViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(DocumentsUploadViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(DocumentsUploadViewModel.NavArgs::class.java)) {
          // The stored value is cast straight to NavArgs, so a value of another type under "data"
          // throws ClassCastException here.
          _arg = bundle.get("data") as DocumentsUploadViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(DocumentsUploadViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just like a missing key, because data
        // is non-null.
        if (_arg == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no fallback value, so a Bundle without "data" always throws
        // IllegalArgumentException.
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return DocumentsUploadFragmentArgs(_arg)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentsUploadFragmentArgs {
      // Unlike fromBundle, no class loader is set here, and the handle returns whatever object was
      // stored under "data".
      val _arg: DocumentsUploadViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(DocumentsUploadViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(DocumentsUploadViewModel.NavArgs::class.java)) {
          _arg = savedStateHandle["data"]
        } else {
          throw UnsupportedOperationException(DocumentsUploadViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (_arg == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return DocumentsUploadFragmentArgs(_arg)
    }
  }
}
