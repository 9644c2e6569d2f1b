package it.eldato.app.presentation.map.viewModel.uiState

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import it.eldato.app.R
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.presentation.map.uiState.AddressUiState
import it.eldato.app.presentation.map.uiState.PlaceSearchResultUiState

data class AddressSearchSelectionResult(
    @Suppress("unused")
    val label: CharSequence,
    @Suppress("unused")
    val fullAddress: CharSequence,
    @Suppress("unused")
    val isFavourite: Boolean,
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order that createFromParcel must read back identically: label,
     * fullAddress, flag, latitude, longitude.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // TextUtils keeps any text spans, so styled labels survive the round trip.
        TextUtils.writeToParcel(label, dest, flags)
        TextUtils.writeToParcel(fullAddress, dest, flags)
        // Stored as 1 or 0, and any non-zero value reads back as true.
        dest.writeInt(if (isFavourite) 1 else 0)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection when
         * unmarshalling. Without it, reading the parcel fails.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressSearchSelectionResult> {
            // The !! turns a null sequence in the parcel into an exception, because both text
            // fields are non-null.
            override fun createFromParcel(parcel: Parcel) = AddressSearchSelectionResult(
                label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)!!,
                fullAddress = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)!!,
                isFavourite = parcel.readInt() != 0,
                latitude = parcel.readDouble(),
                longitude = parcel.readDouble()
            )

            override fun newArray(size: Int) = arrayOfNulls<AddressSearchSelectionResult>(size)
        }

        /**
         * Function to convert an [AddressUiState] object instance in
         * an [AddressSearchSelectionResult] which is able to be transported through a Bundle.
         *
         * @param selectedLocation The [AddressUiState] object instance of the selected address.
         * @param location The [HeraLocation] object instance corresponding to the coordinates of
         *                 the selected address.
         *
         * @return Returns an [AddressSearchSelectionResult] object instance.
         * */
        fun build(selectedLocation: AddressUiState, location: HeraLocation) =
            AddressSearchSelectionResult(
                label = selectedLocation.addressType,
                fullAddress = selectedLocation.addressName,
                isFavourite = selectedLocation.isFavourite,
                latitude = location.latitude,
                longitude = location.longitude
            )

        /**
         * Function to convert a [PlaceSearchResultUiState] object instance in
         * an [AddressSearchSelectionResult] which is able to be transported through a Bundle.
         *
         * @param res The [Resources] object instance, used to retrieve the custom address type label.
         * @param selectedPlace The [PlaceSearchResultUiState] object instance of the selected place.
         * @param location The [HeraLocation] object instance corresponding to the coordinates of
         *                 the selected address.
         *
         * @return Returns an [AddressSearchSelectionResult] object instance, never marked as favourite.
         * */
        fun build(res: Resources, selectedPlace: PlaceSearchResultUiState, location: HeraLocation) =
            AddressSearchSelectionResult(
                label = res.getString(R.string.service_search_address_custom_type_label),
                fullAddress = selectedPlace.name,
                isFavourite = false,
                latitude = location.latitude,
                longitude = location.longitude
            )
    }
}
