// Part of the Places SDK stand-in: the small list of Italian places and addresses, with their
// coordinates, that its client searches.
package com.google.android.libraries.places.api

import com.google.android.gms.maps.model.LatLng

internal class LocalAddress(
    val placeId: String,
    val primaryText: String,
    val secondaryText: String,
    val countryCode: String,
    val types: List<String>,
    val location: LatLng,
) {
    val fullText get() = "$primaryText, $secondaryText"
}

internal object LocalAddresses {
    private val LOCALITY = listOf("locality", "political", "geocode")
    private val ROUTE = listOf("route", "geocode")

    private fun locality(id: Int, name: String, province: String, lat: Double, lng: Double) =
        LocalAddress("local-place-$id", name, "$province, Italia", "IT", LOCALITY, LatLng(lat, lng))

    private fun route(id: Int, street: String, town: String, lat: Double, lng: Double) =
        LocalAddress("local-place-$id", street, "$town, Italia", "IT", ROUTE, LatLng(lat, lng))

    /**
     * Searches cover only these 22 Italian entries, where the Places service searches its
     * worldwide data.
     */
    val ALL = listOf(
        locality(1, "Bologna", "BO", 44.4949, 11.3426),
        locality(2, "Modena", "MO", 44.6471, 10.9252),
        locality(3, "Ferrara", "FE", 44.8381, 11.6198),
        locality(4, "Ravenna", "RA", 44.4184, 12.2035),
        locality(5, "Rimini", "RN", 44.0678, 12.5695),
        locality(6, "Imola", "BO", 44.3533, 11.7141),
        locality(7, "Forlì", "FC", 44.2227, 12.0407),
        locality(8, "Cesena", "FC", 44.1391, 12.2431),
        locality(9, "Padova", "PD", 45.4064, 11.8768),
        locality(10, "Trieste", "TS", 45.6495, 13.7768),
        locality(11, "Udine", "UD", 46.0711, 13.2346),
        locality(12, "Pesaro", "PU", 43.9098, 12.9131),
        route(13, "Piazza Maggiore", "Bologna BO", 44.4938, 11.3430),
        route(14, "Via dell'Indipendenza", "Bologna BO", 44.4985, 11.3440),
        route(15, "Via Emilia Centro", "Modena MO", 44.6462, 10.9258),
        route(16, "Corso Ercole I d'Este", "Ferrara FE", 44.8420, 11.6215),
        route(17, "Piazza del Popolo", "Ravenna RA", 44.4175, 12.2000),
        route(18, "Corso d'Augusto", "Rimini RN", 44.0610, 12.5660),
        route(19, "Piazza Matteotti", "Imola BO", 44.3530, 11.7140),
        route(20, "Piazza Aurelio Saffi", "Forlì FC", 44.2226, 12.0409),
        route(21, "Piazza dei Signori", "Padova PD", 45.4080, 11.8740),
        route(22, "Piazza Unità d'Italia", "Trieste TS", 45.6503, 13.7676),
    )
}
