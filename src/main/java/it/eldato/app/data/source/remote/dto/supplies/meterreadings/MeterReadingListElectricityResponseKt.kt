/*
 * Maps an electricity reading list response one-for-one into MeterReading.Electricity entities,
 * choosing the form by each reading's band type. MONO readings keep no band values, while F1, F2
 * and F3 readings carry three bands taken by position. Any other band type aborts the whole
 * mapping.
 */
package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import com.ey.utils.datetime.fromMillisToLocalDate

import it.eldato.app.data.source.remote.dto.common.definitions.supply.meter.MeterReadingTypeDef
import it.eldato.app.entity.supply.meterreadings.MeterReading

fun ElectricityMeterReadingListResponse.toEntity(): List<MeterReading.Electricity> {
    return list.toEntity()
}

/**
 * One unknown bandType throws IllegalArgumentException for the entire list, so no partial result
 * is returned.
 */
private fun List<ElectricityMeterReadingListResponse.Reading>.toEntity(): List<MeterReading.Electricity> {
    return map { reading ->
        when (reading.bandType) {
            "MONO" -> reading.buildForMonoBand()
            "F1", "F2", "F3" -> reading.buildForTrialBand()
            else -> throw IllegalArgumentException("unhandled band type '${reading.bandType}'")
        }
    }
}

/**
 * The id is the timestamp as text, so two readings with the same millisecond get equal ids.
 * bandList[2] throws IndexOutOfBoundsException when fewer than three bands arrive. The reading's
 * own F1, F2 or F3 value is not passed on.
 */
private fun ElectricityMeterReadingListResponse.Reading.buildForTrialBand(): MeterReading.Electricity.TrialBand {
    return MeterReading.Electricity.TrialBand(
        id = measurementDateInMillis.toString(),
        pod = pod,
        measurementDate = measurementDateInMillis.fromMillisToLocalDate(),
        readingType = MeterReadingTypeDef.toEntity(readingType),
        measurementStateToDisplay = measurementStateDecod,
        operationTypeToDisplay = operationType,
        band1 = bandList[0].toEntity(),
        band2 = bandList[1].toEntity(),
        band3 = bandList[2].toEntity()
    )
}

/**
 * The mono form ignores bandList completely.
 */
private fun ElectricityMeterReadingListResponse.Reading.buildForMonoBand(): MeterReading.Electricity.Mono {
    return MeterReading.Electricity.Mono(
        id = measurementDateInMillis.toString(),
        pod = pod,
        measurementDate = measurementDateInMillis.fromMillisToLocalDate(),
        readingType = MeterReadingTypeDef.toEntity(readingType),
        measurementStateToDisplay = measurementStateDecod,
        operationTypeToDisplay = operationType
    )
}

/**
 * Copies the three values of one band unchanged.
 */
private fun ElectricityMeterReadingListResponse.Reading.Band.toEntity(): MeterReading.Electricity.TrialBand.Band {
    return MeterReading.Electricity.TrialBand.Band(
        activeEnergy = activeEnergy,
        reactiveEnergy = reactiveEnergy,
        power = power
    )
}
