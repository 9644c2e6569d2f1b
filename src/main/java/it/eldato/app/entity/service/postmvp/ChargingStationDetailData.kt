/*
 * Detailed station record nesting Address, OperatorData and EvseDetailData; not Serializable,
 * unlike ChargingStationData.
 */
package it.eldato.app.entity.service.postmvp

data class ChargingStationDetailData(
    val address: Address,
    val chargStationName: String,
    val evseData: List<EvseDetailData>,
    val geoCoordinates: String,
    val operatorData: OperatorData,
    val serialNumber: String
)
