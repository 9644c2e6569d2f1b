package it.eldato.app.start

import android.location.Address
import android.location.Geocoder
import com.google.android.libraries.places.api.LocalAddress
import com.google.android.libraries.places.api.LocalAddresses
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * The phone's geocoder: Robolectric's answers nothing, so the host's answers from the same small
 * list of places that the Places stand-in searches. A name finds the place it names (a street
 * before its town); a point finds the nearest street.
 */
@Implements(Geocoder::class)
class ShadowHostGeocoder {

    @Implementation
    protected fun getFromLocationName(locationName: String, maxResults: Int, listener: Geocoder.GeocodeListener) {
        val name = locationName.lowercase(Locale.ITALY)
        LocalAddresses.ALL.sortedByDescending { it.primaryText.length }
            .filter { name.contains(it.primaryText.lowercase(Locale.ITALY)) }
            .take(maxResults).map(::address)
            .let { if (it.isEmpty()) listener.onError("no place is called $locationName") else listener.onGeocode(it) }
    }

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) {
        LocalAddresses.ALL.filter { "route" in it.types }
            .sortedBy { Math.hypot(it.location.latitude - latitude, it.location.longitude - longitude) }
            .take(maxResults).map(::address)
            .let(listener::onGeocode)
    }

    private fun address(place: LocalAddress) = Address(Locale.ITALY).apply {
        latitude = place.location.latitude
        longitude = place.location.longitude
        countryCode = place.countryCode
        featureName = place.primaryText
        if ("route" in place.types) thoroughfare = place.primaryText
        locality = if ("route" in place.types) place.secondaryText.substringBefore(',').substringBeforeLast(' ') else place.primaryText
        setAddressLine(0, place.fullText)
    }
}
