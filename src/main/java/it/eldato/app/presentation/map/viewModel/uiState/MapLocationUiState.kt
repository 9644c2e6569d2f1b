/*
 * Holds a map camera target (coordinates, zoom and whether to animate) and implements Parcelable
 * by hand so it can go into a Bundle. build copies the position and zoom from a HeraLocation.
 */
package it.eldato.app.presentation.map.viewModel.uiState

import android.os.Parcel
import android.os.Parcelable
import it.eldato.app.entity.location.HeraLocation

data class MapLocationUiState(
    val latitude: Double,
    val longitude: Double,
    val zoom: Float,
    val animate: Boolean
): Parcelable {
    companion object {
        fun build(location: HeraLocation, animate: Boolean) = MapLocationUiState(
            latitude = location.latitude,
            longitude = location.longitude,
            zoom = location.zoom,
            animate = animate
        )

        @JvmField
        val CREATOR: Parcelable.Creator<MapLocationUiState> = object : Parcelable.Creator<MapLocationUiState> {
            // Reads the fields in the same order writeToParcel writes them: two doubles, a float,
            // then an int. Changing one side without the other restores the wrong values.
            override fun createFromParcel(parcel: Parcel) = MapLocationUiState(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readFloat(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<MapLocationUiState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeDouble(latitude)
            writeDouble(longitude)
            writeFloat(zoom)
            // animate travels as 1 or 0, and createFromParcel reads any nonzero value back as
            // true.
            writeInt(if (animate) 1 else 0)
        }
    }

}
