package it.eldato.app.uikit.components.common.uistate

import android.os.Parcelable
import android.widget.ImageView
import com.bumptech.glide.Glide
import kotlinx.parcelize.Parcelize

/**
 * A class that represents an image.
 */
sealed interface ImageUiState : Parcelable {

  /**
   * Set in the [imageView] the image dependently of the class instance type.
   *
   * @param imageView the [ImageView] in which the image will be set
   */
  fun attachToImageView(imageView: ImageView) {
    // The when needs no else because the interface is sealed, so a new subtype won't compile until
    // handled here. Remote loads asynchronously through Glide; Resource sets the drawable at once.
    when (this) {
      is Remote -> Glide.with(imageView.context).load(url).into(imageView)
      is Resource -> imageView.setImageResource(resource)
    }
  }

  /**
   * An [ImageUiState] which is set by passing a resource id of a drawable.
   * @param resource the resource id
   */
  @Parcelize
  class Resource(val resource: Int) : ImageUiState

  /**
   * An [ImageUiState] which is set by passing an url of an image.
   * @param url the url
   */
  @Parcelize
  class Remote(val url: String) : ImageUiState
}
