/*
 * Models past meter readings per utility and adds list filters by reading type. Electricity
 * readings share display strings and a POD, and come as mono or three-band readings. Gas keeps
 * display strings and a PDR, while water and heating keep typed state and channel enums instead.
 * Electricity and gas report hasDetails as true, and water and heating report it as false.
 */
package it.eldato.app.entity.supply.meterreadings

import java.time.LocalDate

/**
 * Keeps only ESTIMATED readings in their original order, so an empty list yields an empty list.
 */
fun List<MeterReading>.filterEstimatedType(): List<MeterReading> =
    filter { it.readingType == MeterReadingType.ESTIMATED }

/**
 * Keeps only REAL readings, so a reading whose type is neither REAL nor ESTIMATED passes neither
 * filter.
 */
fun List<MeterReading>.filterRealType(): List<MeterReading> =
    filter { it.readingType == MeterReadingType.REAL }

sealed interface MeterReading {

    val id: String
    val measurementDate: LocalDate
    val readingType: MeterReadingType
    val hasDetails: Boolean

    sealed interface Electricity : MeterReading {

        /**
         * This is a getter, not a constructor property, so it never takes part in the data
         * classes' equals, hashCode or copy.
         */
        override val hasDetails: Boolean get() = true
        val measurementStateToDisplay: String
        val operationTypeToDisplay: String
        val pod: String

        data class Mono(
            override val id: String,
            override val measurementDate: LocalDate,
            override val readingType: MeterReadingType,
            override val measurementStateToDisplay: String,
            override val operationTypeToDisplay: String,
            override val pod: String,
        ) : Electricity

        data class TrialBand(
            override val id: String,
            override val measurementDate: LocalDate,
            override val readingType: MeterReadingType,
            override val measurementStateToDisplay: String,
            override val operationTypeToDisplay: String,
            override val pod: String,
            val band1: Band,
            val band2: Band,
            val band3: Band,
        ) : Electricity {

            /**
             * Every field is nullable, so a band may lack any of its active energy, reactive
             * energy or power values.
             */
            data class Band(
                val activeEnergy: String?,
                val reactiveEnergy: String?,
                val power: String?,
            )
        }
    }

    data class Gas(
        override val id: String,
        override val measurementDate: LocalDate,
        override val readingType: MeterReadingType,
        val measurementStateToDisplay: String,
        val operationTypeToDisplay: String,
        val pdr: String,
        val meterSerialNumber: String?,
        val reading: String?,
    ) : MeterReading {

        override val hasDetails: Boolean get() = true
    }


    data class Water(
        override val id: String,
        override val measurementDate: LocalDate,
        override val readingType: MeterReadingType,
        val measurementState: MeterMeasurementState,
        val channel: MeterReadingChannel,

        val pod: String,
        val reading: String?,
    ) : MeterReading {

        /**
         * It is declared in the class body, so it stays outside equals, hashCode and copy, and
         * water readings always report no details.
         */
        override val hasDetails: Boolean = false
    }

    data class Heating(
        override val id: String,
        override val measurementDate: LocalDate,
        override val readingType: MeterReadingType,
        val measurementState: MeterMeasurementState,
        val channel: MeterReadingChannel,
        val pod: String,
        val reading: String?,
    ) : MeterReading {

        override val hasDetails: Boolean = false
    }
}
