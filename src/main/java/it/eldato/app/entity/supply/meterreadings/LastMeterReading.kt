/*
 * Models the latest reading of a supply, with one subtype per utility. Gas, heating and water each
 * hold a single mono-band measurement, while electricity carries three separate measurements, any
 * of which may be null.
 */
package it.eldato.app.entity.supply.meterreadings

import java.time.LocalDate

sealed interface LastMeterReading {

    val date: LocalDate

    /**
     * Lets callers read the single measurement of gas, heating or water without matching on each
     * subtype.
     */
    sealed interface MonoMeasurement : LastMeterReading {

        val measurement: Measurement.MonoBand
    }

    data class Electricity(
        override val date: LocalDate,
        val activeEnergyReading: Measurement?,
        val reactiveEnergyReading: Measurement?,
        val powerEnergyReading: Measurement?,
    ) : LastMeterReading

    data class Gas(
        override val date: LocalDate,
        override val measurement: Measurement.MonoBand,
    ) : MonoMeasurement

    data class Heating(
        override val date: LocalDate,
        override val measurement: Measurement.MonoBand,
    ) : MonoMeasurement

    data class Water(
        override val date: LocalDate,
        override val measurement: Measurement.MonoBand,
    ) : MonoMeasurement
}
