/*
 * Describes a meter measurement that is either split over three bands or held in one band, where
 * each band carries its own numeric value.
 */
package it.eldato.app.entity.supply.meterreadings

sealed interface Measurement {

    val id: String
    val type: String
    val title: String
    val meterId: String

    /**
     * Always holds exactly three bands; nothing here ties a band to a position.
     */
    data class TrialBand(
        override val id: String,
        override val type: String,
        override val title: String,
        override val meterId: String,
        val band1: MeasurementBand,
        val band2: MeasurementBand,
        val band3: MeasurementBand,
    ) : Measurement

    data class MonoBand(
        override val id: String,
        override val type: String,
        override val title: String,
        override val meterId: String,
        val band: MeasurementBand,
    ) : Measurement
}
