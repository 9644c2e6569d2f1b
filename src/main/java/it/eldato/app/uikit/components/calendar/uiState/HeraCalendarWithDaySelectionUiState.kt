/*
 * Bundles texts (title, optional description, button text), the calendar month range, an optional
 * selection and a click callback, and writes them to a Parcel by hand.
 * toHeraCalendarSelectableUiState passes on only the calendar fields. The order is three strings,
 * three YearMonth values, a 0/1 selection flag plus the selection, then the callback or null.
 * createFromParcel must read in exactly that order.
 */
package it.eldato.app.uikit.components.calendar.uiState

import android.os.Parcel
import android.os.Parcelable
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import kotlinx.parcelize.parcelableCreator
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.Serializable
import java.time.YearMonth

data class HeraCalendarWithDaySelectionUiState(
    val title: String,
    val description: String?,
    val buttonText: String,
    val monthStart: YearMonth = YearMonth.now(),
    val monthEnd: YearMonth = YearMonth.now(),
    val selectedMonth: YearMonth = YearMonth.now(),
    val selections: DateSelection? = null,
    val onClick: (DateSelection) -> Unit
) : Parcelable {
    /**
     * Copies the month range, the shown month and the selection. title, description, buttonText
     * and onClick are not carried over.
     */
    internal fun toHeraCalendarSelectableUiState() = HeraCalendarSelectableUiState(
       monthStart = monthStart,
        monthEnd = monthEnd,
        selectedMonth = selectedMonth,
        selections = selections

    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(buttonText)
        dest.writeSerializable(monthStart)
        dest.writeSerializable(monthEnd)
        dest.writeSerializable(selectedMonth)
        val selection = selections
        if (selection == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            selection.writeToParcel(dest, flags)
        }
        // The lambda is written as a Serializable when it can be serialized, otherwise as null, and
        // is only cast back to (DateSelection) -> Unit on read.
        dest.writeSerializable(serializableOrNull(onClick))
    }

    /**
     * A value that does not implement Serializable gives null through the safe cast. One that does
     * is test-written to an in-memory ObjectOutputStream. A failure there also gives null, since
     * NotSerializableException is an IOException, as when a lambda captures an object that cannot
     * be serialized. This way the failure shows up as null here rather than during parcelling.
     */
    private fun serializableOrNull(value: Any): Serializable? = try {
        (value as? Serializable)?.also { ObjectOutputStream(ByteArrayOutputStream()).use { out -> out.writeObject(it) } }
    } catch (e: IOException) {
        null
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HeraCalendarWithDaySelectionUiState> {
            override fun createFromParcel(parcel: Parcel): HeraCalendarWithDaySelectionUiState {
                // title and buttonText are always written as non-null, so the casts to String hold
                // for parcels written by this class; description may be null.
                val title = parcel.readString() as String
                val description = parcel.readString()
                val buttonText = parcel.readString() as String
                val monthStart = parcel.readSerializable() as YearMonth
                val monthEnd = parcel.readSerializable() as YearMonth
                val selectedMonth = parcel.readSerializable() as YearMonth
                val selection =  if(parcel.readInt() == 0) null
                else parcelableCreator<DateSelection>().createFromParcel(parcel)
                // If the callback was written as null, or reads back as something that is not this
                // function type, a do-nothing lambda takes its place. A restored state then has a
                // callback that ignores clicks.
                @Suppress("UNCHECKED_CAST")
                val onClick: (DateSelection) -> Unit =
                    parcel.readSerializable() as? ((DateSelection) -> Unit) ?: { _: DateSelection -> }
                return HeraCalendarWithDaySelectionUiState(
                    title = title,
                    description = description,
                    buttonText = buttonText,
                    monthStart = monthStart,
                    monthEnd = monthEnd,
                    selectedMonth = selectedMonth,
                    selections = selection,
                    onClick = onClick
                )
            }

            override fun newArray(size: Int): Array<HeraCalendarWithDaySelectionUiState?>
                    = arrayOfNulls(size)
        }
    }
}
