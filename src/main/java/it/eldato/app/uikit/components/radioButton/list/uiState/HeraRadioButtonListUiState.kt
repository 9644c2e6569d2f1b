/*
 * Holds the state of one list-style radio button (id, optional title, description, right-side
 * image resource and checked flag) and lets it travel through a Parcel. writeToParcel writes the
 * fields in a fixed order, the Parcel constructor reads them back in that same order, and CREATOR
 * exposes that constructor to Android.
 */
package it.eldato.app.uikit.components.radioButton.list.uiState

import android.os.Parcel
import android.os.Parcelable

import it.eldato.app.uikit.components.radioButton.base.uiState.HeraRadioButtonUiState

data class HeraRadioButtonListUiState(
    override val id: String,
    override val title: String? = null,
    val description: String? = null,
    val imageRight: Int? = null,
    override val isChecked: Boolean = false
) : HeraRadioButtonUiState(id, title, isChecked), Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, and the id must be present
     * or the !! throws. For imageRight, the first int is the presence flag: 0 gives null,
     * otherwise the next int is the value, so the ints 1 then 42 give 42.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        // Presence flag followed by the value when imageRight is set
        if (imageRight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageRight)
        }
        // Written as 1 or 0 and decoded by the constructor's != 0 check.
        dest.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HeraRadioButtonListUiState> {
            override fun createFromParcel(parcel: Parcel) = HeraRadioButtonListUiState(parcel)
            override fun newArray(size: Int): Array<HeraRadioButtonListUiState?> = arrayOfNulls(size)
        }
    }
}
