/*
 * One band of a measurement, holding its reading as a Double.
 */
package it.eldato.app.entity.supply.meterreadings

data class MeasurementBand(
    val id: String,
    val type: String,
    val title: String,
    val value: Double,
)
