/*
 * Groups EvseStatusRecord entries under one operator's id and name.
 */
package it.eldato.app.entity.service.postmvp

data class ChargingStationsEvseStatus(
    val evseStatusRecords: List<EvseStatusRecord>,
    val operatorId: String,
    val operatorName: String
)
