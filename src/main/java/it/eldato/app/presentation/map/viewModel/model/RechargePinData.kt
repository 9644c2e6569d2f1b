/*
 * Holds the values for one recharge pin in the map view model; only cuStatus may be null, and
 * evseData may be empty.
 */
package it.eldato.app.presentation.map.viewModel.model

import it.eldato.app.entity.service.postmvp.EvseData

data class RechargePinData(
    val chargStationUse: String,
    val cuStatus: String?,
    val evseData: List<EvseData>,
    val geoCoordinates: String,
    val open24Hours: Boolean,
    val operatorName: String,
    val serialNumber: String,
)
