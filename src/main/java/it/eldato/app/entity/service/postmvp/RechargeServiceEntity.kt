/*
 * Holds station data with a StatusCode and is Java Serializable.
 */
package it.eldato.app.entity.service.postmvp

import java.io.Serializable

/**
 * Java serialization also needs ChargingStationData and StatusCode to be serializable.
 */
public data class RechargeServiceEntity(
    val chargingStationData: List<ChargingStationData>,
    val statusCode: StatusCode,
) : Serializable {

    /**
     * Returns the stored list; the caller loses statusCode.
     */
    public fun toEntity(): List<ChargingStationData> {
        return chargingStationData
    }
}
