/*
 * Holds the parcelable states of an info bottom sheet, each describing a map point with an icon,
 * title, coordinates, a list of InfoPoi rows and an optional button. Every variant writes its
 * fields to a Parcel in a fixed order, and its CREATOR companion reads them back in exactly that
 * order, so a change to one method must be mirrored in the other. The info list is stored as a
 * count followed by each element, and booleans as 1 or 0. requestKey defaults to
 * generateRandomAlphaNumeric(5), and restoring from a Parcel keeps the key that was written
 * instead of making a new one.
 */
package it.eldato.app.uikit.components.bottomsheet.info.uiState

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.ey.utils.strings.generateRandomAlphaNumeric

sealed interface HeraBottomSheetInfoUiState : Parcelable {
    val id: String
    @get:DrawableRes val icon: Int
    val title: String
    val latitude: Double
    val longitude: Double
    val info: List<InfoPoi>
    val buttonTitle: String
    val isButtonVisible: Boolean
    val requestKey: String

    /**
     * The button is shown by default only when booking is enabled. Both flags are parceled
     * separately, so a visibility set apart from isBookingEnabled survives a round trip.
     */
    data class DeskInformation(
        override val id: String,
        @DrawableRes override val icon: Int,
        override val title: String,
        override val latitude: Double,
        override val longitude: Double,
        override val info: List<InfoPoi>,
        override val buttonTitle: String,
        val isBookingEnabled: Boolean,
        override val isButtonVisible: Boolean = isBookingEnabled,
        override val requestKey: String = generateRandomAlphaNumeric(5)
    ) : HeraBottomSheetInfoUiState {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(id)
                writeInt(icon)
                writeString(title)
                writeDouble(latitude)
                writeDouble(longitude)
                writeInt(info.size)
                // The size written just before this lets the reader know how many elements to
                // read. With three rows, the Parcel holds 3 and then three parcelables.
                info.forEach { writeParcelable(it, flags) }
                writeString(buttonTitle)
                writeInt(if (isBookingEnabled) 1 else 0)
                writeInt(if (isButtonVisible) 1 else 0)
                writeString(requestKey)
            }
        }

        companion object CREATOR : Parcelable.Creator<DeskInformation> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): DeskInformation {
                val id = parcel.readString()!!
                val icon = parcel.readInt()
                val title = parcel.readString()!!
                val latitude = parcel.readDouble()
                val longitude = parcel.readDouble()
                val infoCount = parcel.readInt()
                // The list is typed InfoPoi? because readParcelable returns a nullable value. It
                // is cast to List<InfoPoi> when the object is built, which is why the cast warning
                // is suppressed.
                val info = ArrayList<InfoPoi?>(infoCount)
                repeat(infoCount) {
                    // Elements are loaded with this class's class loader, so InfoPoi must be
                    // reachable from it.
                    info.add(parcel.readParcelable(DeskInformation::class.java.classLoader))
                }
                val buttonTitle = parcel.readString()!!
                // Any nonzero int becomes true, matching the 1 or 0 written by writeToParcel.
                val isBookingEnabled = parcel.readInt() != 0
                val isButtonVisible = parcel.readInt() != 0
                val requestKey = parcel.readString()!!
                // Every argument is passed explicitly, so the defaults are not evaluated again.
                // The restored requestKey equals the written one, and isButtonVisible is not
                // recomputed from isBookingEnabled.
                return DeskInformation(id, icon, title, latitude, longitude, info as List<InfoPoi>, buttonTitle, isBookingEnabled, isButtonVisible, requestKey)
            }
            override fun newArray(size: Int): Array<DeskInformation?> = arrayOfNulls(size)
        }
    }

    /**
     * The button is visible by default only when phoneNumber is not null. footer follows a
     * parameter that has a default, so a caller who relies on that default must pass footer by
     * name.
     */
    data class GreenStation(
        override val id: String,
        @DrawableRes override val icon: Int,
        override val title: String,
        override val latitude: Double,
        override val longitude: Double,
        val phoneNumber: String?,
        val externalUrl: String?,
        override val info: List<InfoPoi>,
        override val buttonTitle: String,
        override val isButtonVisible: Boolean = phoneNumber != null,
        val footer: String,
        override val requestKey: String = generateRandomAlphaNumeric(5)
    ) : HeraBottomSheetInfoUiState {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(id)
                writeInt(icon)
                writeString(title)
                writeDouble(latitude)
                writeDouble(longitude)
                // writeString accepts null, and readString returns null for it. This is how the
                // optional phone number and URL keep their absence across a Parcel.
                writeString(phoneNumber)
                writeString(externalUrl)
                writeInt(info.size)
                info.forEach { writeParcelable(it, flags) }
                writeString(buttonTitle)
                writeInt(if (isButtonVisible) 1 else 0)
                writeString(footer)
                writeString(requestKey)
            }
        }

        companion object CREATOR : Parcelable.Creator<GreenStation> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): GreenStation {
                val id = parcel.readString()!!
                val icon = parcel.readInt()
                val title = parcel.readString()!!
                val latitude = parcel.readDouble()
                val longitude = parcel.readDouble()
                val phoneNumber = parcel.readString()
                val externalUrl = parcel.readString()
                val infoCount = parcel.readInt()
                val info = ArrayList<InfoPoi?>(infoCount)
                repeat(infoCount) {
                    info.add(parcel.readParcelable(GreenStation::class.java.classLoader))
                }
                val buttonTitle = parcel.readString()!!
                val isButtonVisible = parcel.readInt() != 0
                val footer = parcel.readString()!!
                val requestKey = parcel.readString()!!
                // isButtonVisible comes from the Parcel rather than being derived again from
                // phoneNumber, so a value that differed from the default is preserved.
                return GreenStation(id, icon, title, latitude, longitude, phoneNumber, externalUrl, info as List<InfoPoi>, buttonTitle, isButtonVisible, footer, requestKey)
            }
            override fun newArray(size: Int): Array<GreenStation?> = arrayOfNulls(size)
        }
    }

    /**
     * Unlike the other variants, the button is hidden by default regardless of the other fields.
     */
    data class ChargeStation(
        override val id: String,
        @DrawableRes override val icon: Int,
        override val title: String,
        override val latitude: Double,
        override val longitude: Double,
        override val info: List<InfoPoi>,
        override val buttonTitle: String,
        override val isButtonVisible: Boolean = false,
        val stationStatus: StationStatus,
        override val requestKey: String = generateRandomAlphaNumeric(5)
    ) : HeraBottomSheetInfoUiState {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(id)
                writeInt(icon)
                writeString(title)
                writeDouble(latitude)
                writeDouble(longitude)
                writeInt(info.size)
                info.forEach { writeParcelable(it, flags) }
                writeString(buttonTitle)
                writeInt(if (isButtonVisible) 1 else 0)
                // The status is stored by its enum name, not by its ordinal, so reordering the
                // constants does not change what is read back.
                writeString(stationStatus.name)
                writeString(requestKey)
            }
        }

        companion object CREATOR : Parcelable.Creator<ChargeStation> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ChargeStation {
                val id = parcel.readString()!!
                val icon = parcel.readInt()
                val title = parcel.readString()!!
                val latitude = parcel.readDouble()
                val longitude = parcel.readDouble()
                val infoCount = parcel.readInt()
                val info = ArrayList<InfoPoi?>(infoCount)
                repeat(infoCount) {
                    info.add(parcel.readParcelable(ChargeStation::class.java.classLoader))
                }
                val buttonTitle = parcel.readString()!!
                val isButtonVisible = parcel.readInt() != 0
                // valueOf throws IllegalArgumentException if the stored name matches no current
                // constant.
                val stationStatus = StationStatus.valueOf(parcel.readString()!!)
                val requestKey = parcel.readString()!!
                return ChargeStation(id, icon, title, latitude, longitude, info as List<InfoPoi>, buttonTitle, isButtonVisible, stationStatus, requestKey)
            }
            override fun newArray(size: Int): Array<ChargeStation?> = arrayOfNulls(size)
        }
    }

    /**
     * Values are parceled through their name, so renaming a constant changes the text that
     * ChargeStation writes and expects to read.
     */
    enum class StationStatus {
        DISPONIBILE, NON_DISPONIBILE, IN_MANUTENZIONE
    }
}
