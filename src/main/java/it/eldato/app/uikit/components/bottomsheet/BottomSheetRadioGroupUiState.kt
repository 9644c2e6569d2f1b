package it.eldato.app.uikit.components.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState

/**
 * Represents the UI state required for the radio button bottom sheet/dialog screen.
 *
 * @property title The title text of the screen.
 * @property description The description text of the screen.
 * @property radioButtonList List of radio button states to be displayed.
 * @property linkLabel Text label for the link action in the bottom sheet/dialog screen.
 * @property firstActionLabel Text label for the first action button.
 * @property secondActionLabel Text label for the second action button.
 * @property requestKey Key identifying the request.
 */
data class BottomSheetRadioGroupUiState(
    val title: CharSequence? = null,
    val description: CharSequence? = null,
    val radioButtonList: List<HeraRadioButtonListUiState> = emptyList(),
    val linkLabel: CharSequence? = null,
    val firstActionLabel: CharSequence? = null,
    val secondActionLabel: CharSequence? = null,
    val requestKey: String = "a",
): Parcelable {
    class Creator : Parcelable.Creator<BottomSheetRadioGroupUiState> {
        override fun createFromParcel(parcel: Parcel): BottomSheetRadioGroupUiState {
            // The TextUtils reader restores null values and text styling written by
            // TextUtils.writeToParcel.
            val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            val description = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val radioButtonList = List(size) { HeraRadioButtonListUiState.CREATOR.createFromParcel(parcel) }
            val linkLabel = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            val firstActionLabel = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            val secondActionLabel = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            // requestKey is never null when written, so a null here means the parcel does not
            // match this layout.
            val requestKey = parcel.readString()!!

            return BottomSheetRadioGroupUiState(
                title = title,
                description = description,
                radioButtonList = radioButtonList,
                linkLabel = linkLabel,
                firstActionLabel = firstActionLabel,
                secondActionLabel = secondActionLabel,
                requestKey = requestKey
            )
        }

        override fun newArray(size: Int): Array<BottomSheetRadioGroupUiState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomSheetRadioGroupUiState> = Creator()
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly; the parcel has no field names, so
     * reordering either side misreads every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(title, dest, flags)
        TextUtils.writeToParcel(description, dest, flags)
        // The count is written first so the reader knows how many entries to read back.
        dest.writeInt(radioButtonList.size)
        radioButtonList.forEach { it.writeToParcel(dest, flags) }
        TextUtils.writeToParcel(linkLabel, dest, flags)
        TextUtils.writeToParcel(firstActionLabel, dest, flags)
        TextUtils.writeToParcel(secondActionLabel, dest, flags)
        dest.writeString(requestKey)
    }
}
