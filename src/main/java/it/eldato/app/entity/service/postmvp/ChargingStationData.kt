/*
 * Charging station summary with its EvseData list; Serializable like EvseData, and only cuStatus
 * is nullable.
 */
package it.eldato.app.entity.service.postmvp

import java.io.Serializable

data class ChargingStationData(
    val chargStationUse: String,
    val cuStatus: String?,
    val evseData: List<EvseData>,
    val geoCoordinates: String,
    val open24Hours: Boolean,
    val operatorName: String,
    val serialNumber: String
): Serializable
