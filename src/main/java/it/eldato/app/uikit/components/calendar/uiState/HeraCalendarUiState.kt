/*
 * Holds a calendar's month range, the month on show and the chosen date selections, and writes
 * them to an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must stay in step.
 * The order is three YearMonth values as Serializable, then a count, then each DateSelection. Any
 * field added to one side must go in at the same position on the other.
 */
package it.eldato.app.uikit.components.calendar.uiState

import android.os.Parcel
import android.os.Parcelable
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import kotlinx.parcelize.parcelableCreator
import java.time.YearMonth

data class HeraCalendarUiState(
    val monthStart: YearMonth = YearMonth.now(),
    val monthEnd: YearMonth = YearMonth.now(),
    val selectedMonth: YearMonth = YearMonth.now(),
    val selections: List<DateSelection> = emptyList()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(monthStart)
        dest.writeSerializable(monthEnd)
        dest.writeSerializable(selectedMonth)
        // The count tells createFromParcel how many DateSelection records follow. An empty list
        // writes 0 and nothing after it, while two selections write 2 and then two records.
        dest.writeInt(selections.size)
        selections.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HeraCalendarUiState> {
            override fun createFromParcel(parcel: Parcel): HeraCalendarUiState {
                val monthStart = parcel.readSerializable() as YearMonth
                val monthEnd = parcel.readSerializable() as YearMonth
                val selectedMonth = parcel.readSerializable() as YearMonth
                @Suppress("MagicNumber")
                val size = parcel.readInt()
                @Suppress("MagicNumber")
                val selections = List(size) {
                    // Each element is read with DateSelection's own creator, found by
                    // parcelableCreator. It must use up exactly what DateSelection.writeToParcel
                    // wrote for that element, or every later read is shifted.
                    parcelableCreator<DateSelection>().createFromParcel(parcel)
                }
                return HeraCalendarUiState(monthStart, monthEnd, selectedMonth, selections)
            }

            override fun newArray(size: Int): Array<HeraCalendarUiState?>
                = arrayOfNulls(size)
        }
    }
}
