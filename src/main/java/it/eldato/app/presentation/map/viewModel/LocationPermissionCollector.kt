/*
 * Collects location-permission booleans: it stores each value on MapViewModel, then asks the
 * location interactor to refresh the location.
 */
package it.eldato.app.presentation.map.viewModel

import kotlinx.coroutines.flow.FlowCollector

internal class LocationPermissionCollector(
    private val viewModel: MapViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.isLocationPermissionAvailable = value
        viewModel.locationInteractor.triggerLocationRefresh()
    }
}
