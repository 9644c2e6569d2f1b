/*
 * Describes one plug's charging mode, current and power limits, type and tariff; chargingFacility
 * and tariffType may be null.
 */
package it.eldato.app.entity.service.postmvp

public data class Plug(
    val chargingFacility: String?,
    val chargingMode: String,
    val maxCurrent: Double,
    val maxPower: Double,
    val minCurrent: Double,
    val minPower: Double,
    val plugId: Int,
    val plugType: PlugType,
    val tariffType: TariffType?,
)
