/*
 * Holds detail station data alongside a StatusCode.
 */
package it.eldato.app.entity.service.postmvp

public data class RechargeServiceDetailEntity(
    val chargingStationData: List<ChargingStationDetailData>,
    val statusCode: StatusCode,
) {

    /**
     * Returns the stored list itself; statusCode is not passed on.
     */
    public fun toEntity(): List<ChargingStationDetailData> {
        return chargingStationData
    }
}
