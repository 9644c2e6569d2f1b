package it.eldato.app.presentation.map.viewModel

import com.google.android.gms.maps.model.LatLng
import it.eldato.app.entity.location.HeraLocation

/**
 * Converts between the map LatLng and the domain HeraLocation, copying only latitude and
 * longitude.
 */
private fun LatLng.toHeraLocation() = HeraLocation(latitude, longitude)

private fun HeraLocation.toLatLng() = LatLng(latitude, longitude)
