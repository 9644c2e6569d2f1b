/*
 * Pairs the device's location with its address text for display.
 */
package it.eldato.app.presentation.map.viewModel.uiState

import it.eldato.app.entity.location.HeraLocation

data class DeviceLocationUiState(
    val location: HeraLocation,
    val fullAddress: CharSequence
)
