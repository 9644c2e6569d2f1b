/*
 * Parcelable UI state for a generic service card: a side image, an optional title image with its
 * description, title, subtitle, button text and a flag for the call-to-action icon. writeToParcel
 * writes the fields in a fixed order, and the private constructor reads them back in that same
 * order. CREATOR exposes the constructor to the Android parcel framework.
 */
package it.eldato.app.uikit.components.card.genericService.uiState

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import it.eldato.app.uikit.components.common.uistate.ImageUiState

data class HeraGenericServiceCardUiState(
  val id: String,
  val sideImage: ImageUiState,
  val imageTitle: ImageUiState? = null,
  val imageTitleContentDescription: String? = null,
  val title: CharSequence?,
  val subtitle: CharSequence,
  val buttonText: CharSequence,
  val showIconOnCta: Boolean = true,
) : Parcelable {
  /**
   * Reads must follow exactly the order used in writeToParcel. The !! on id and sideImage throws
   * if either was written as null.
   */
  private constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readParcelable(HeraGenericServiceCardUiState::class.java.classLoader)!!,
    parcel.readParcelable(HeraGenericServiceCardUiState::class.java.classLoader),
    parcel.readString(),
    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
    parcel.readInt() != 0,
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeParcelable(sideImage, flags)
    parcel.writeParcelable(imageTitle, flags)
    parcel.writeString(imageTitleContentDescription)
    // The three CharSequence fields go through TextUtils so that spans such as styling are kept
    // across the parcel.
    TextUtils.writeToParcel(title, parcel, flags)
    TextUtils.writeToParcel(subtitle, parcel, flags)
    TextUtils.writeToParcel(buttonText, parcel, flags)
    // The Boolean is stored as an Int, 1 or 0, and read back as a non-zero test.
    parcel.writeInt(if (showIconOnCta) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<HeraGenericServiceCardUiState> {
    override fun createFromParcel(parcel: Parcel): HeraGenericServiceCardUiState {
      return HeraGenericServiceCardUiState(parcel)
    }

    override fun newArray(size: Int): Array<HeraGenericServiceCardUiState?> {
      return arrayOfNulls(size)
    }
  }
}
