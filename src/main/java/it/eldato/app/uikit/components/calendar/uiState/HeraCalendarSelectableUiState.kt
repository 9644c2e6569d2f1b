/*
 * Holds the calendar's month range, the month shown and an optional date selection, and writes
 * them to a Parcel by hand. writeToParcel and CREATOR.createFromParcel must stay in step: three
 * YearMonth values as Serializable in declaration order, then an int flag, 0 for no selection or 1
 * followed by the DateSelection's own parcel data.
 */
package it.eldato.app.uikit.components.calendar.uiState

import android.os.Parcel
import android.os.Parcelable
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import kotlinx.parcelize.parcelableCreator
import java.time.YearMonth

internal data class HeraCalendarSelectableUiState(
    val monthStart: YearMonth = YearMonth.now(),
    val monthEnd: YearMonth = YearMonth.now(),
    val selectedMonth: YearMonth = YearMonth.now(),
    val selections: DateSelection? = null
): Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(monthStart)
        dest.writeSerializable(monthEnd)
        dest.writeSerializable(selectedMonth)
        // The flag is read first on restore to decide between null and building a DateSelection.
        if (selections == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selections.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HeraCalendarSelectableUiState> {
        override fun createFromParcel(parcel: Parcel): HeraCalendarSelectableUiState {
            // Positional reads mirror the write order; any mismatch makes the YearMonth casts
            // fail.
            return HeraCalendarSelectableUiState(
                parcel.readSerializable() as YearMonth,
                parcel.readSerializable() as YearMonth,
                parcel.readSerializable() as YearMonth,
                if (parcel.readInt() == 0) null else parcelableCreator<DateSelection>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HeraCalendarSelectableUiState?> {
            return arrayOfNulls(size)
        }
    }
}
