/*
 * Pairs per-station EVSE statuses with a status code.
 */
package it.eldato.app.entity.service.postmvp

data class RechargeServicePlugsStatusEntity(
    val chargingStationsEvseStatus: List<ChargingStationsEvseStatus>,
    val statusCode: StatusCode
) {
    /**
     * Drops the status code and returns the same list reference, not a copy.
     */
    fun toEntity():  List<ChargingStationsEvseStatus>{
        return chargingStationsEvseStatus
    }
}
