/*
 * Models meter reading submissions as a sealed family that always carries a contract number:
 * either one plain value, or electricity readings whose optional measurements hold one band or
 * three bands. The companion builds a validator that compares a double against a value supplied
 * lazily by a block.
 */
package it.eldato.app.entity.supply.meterreadings

import com.ey.utils.datavalidator.CompareValidator

sealed interface MeterReadingPayload {

    val contractNumber: String

    data class MonoBand(
        override val contractNumber: String,
        val value: Double
    ): MeterReadingPayload

    data class Electricity(
        override val contractNumber: String,
        val activeEnergy: Measurement?,
        val reactiveEnergy: Measurement?,
        val power: Measurement?
    ): MeterReadingPayload {

        sealed interface Measurement {

            data class Mono(
                val band: Double
            ): Measurement

            data class Trial(
                val band1: Double,
                val band2: Double,
                val band3: Double
            ): Measurement
        }
    }

    companion object {

        fun buildValueGreatOrEqualThanValidator(
            valueToCompareBlock: () -> Double?
        ): CompareValidator<Double?> = CompareValidator(
            valueToCompareBlock = valueToCompareBlock,
            comparator = { input, valueToCompare ->
                ((input != null) && (valueToCompare != null)) && (input >= valueToCompare)
            }
        )
    }
}
