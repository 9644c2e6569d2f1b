/*
 * Describes a vertically scrolling calendar: its month range, an optional selection and optional
 * lower and upper date limits, written to a Parcel by hand. writeToParcel writes the two months,
 * then a 0/1 flag. The selection itself follows only when the flag is 1, and the two limits come
 * last. createFromParcel reads them back in that same order.
 */
package it.eldato.app.uikit.components.calendar.uiState

import android.os.Parcel
import android.os.Parcelable
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import kotlinx.parcelize.parcelableCreator
import java.time.LocalDate
import java.time.YearMonth

data class HeraCalendarVerticalScrollUiState(
    val monthStart: YearMonth = YearMonth.now(),
    val monthEnd: YearMonth = YearMonth.now(),
    val selection: DateSelection? = null,
    val lowerLimit: LocalDate? = null,
    val upperLimit: LocalDate? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(monthStart)
        dest.writeSerializable(monthEnd)
        // The flag is needed because a DateSelection is written as its raw content, not as a
        // nullable object. A 0 means nothing follows, and a 1 means a DateSelection record
        // follows.
        if (selection == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            selection.writeToParcel(dest, flags)
        }
        // writeSerializable accepts null, so the limits need no flag. On read, readSerializable
        // gives null back and the nullable casts keep it.
        dest.writeSerializable(lowerLimit)
        dest.writeSerializable(upperLimit)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HeraCalendarVerticalScrollUiState> {
            override fun createFromParcel(parcel: Parcel): HeraCalendarVerticalScrollUiState {
                val monthStart = parcel.readSerializable() as YearMonth
                val monthEnd = parcel.readSerializable() as YearMonth
                // Reads the flag written in writeToParcel. Any value other than 0 is taken as a
                // selection being present.
                val selection =  if(parcel.readInt() == 0) null
                else parcelableCreator<DateSelection>().createFromParcel(parcel)
                val lowerLimit = parcel.readSerializable() as LocalDate?
                val upperLimit = parcel.readSerializable() as LocalDate?
                return HeraCalendarVerticalScrollUiState(
                    monthStart = monthStart,
                    monthEnd = monthEnd,
                    selection = selection,
                    lowerLimit = lowerLimit,
                    upperLimit = upperLimit
                )
            }

            override fun newArray(size: Int): Array<HeraCalendarVerticalScrollUiState?>
                     = arrayOfNulls(size)
        }
    }
}
