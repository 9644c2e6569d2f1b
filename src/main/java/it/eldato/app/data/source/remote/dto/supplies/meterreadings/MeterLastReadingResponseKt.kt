/*
 * Turns the latest-reading DTO into a LastMeterReading whose form is chosen by the supply kind.
 * Electricity builds three optional readings (active, reactive, power), each found by a type code,
 * preferring the single-band code over the three-band one. Gas, water and heating use only the
 * first measurement as a single-band reading. All band conversion goes through requireBand1..3, so
 * measurements with too few bands throw IllegalStateException.
 */
package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import com.ey.utils.datetime.fromMillisToLocalDate

import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.meterreadings.LastMeterReading
import it.eldato.app.entity.supply.meterreadings.Measurement
import it.eldato.app.entity.supply.meterreadings.MeasurementBand

fun MeterLastReadingResponse.toEntity(supply: Supply): LastMeterReading {
    // A supply without meters stops here with IllegalStateException, before any field is read.
    check(supply is Supply.WithMeters) { "Supply $supply does not support meters" }
    // Each branch turns the same timestamp into a LocalDate. For gas, water and heating, first()
    // throws NoSuchElementException on an empty measurement list, and any later measurements are
    // ignored.
    return when (supply) {
        is Supply.Type.Electricity ->
            LastMeterReading.Electricity(
                date = dateInMillis.fromMillisToLocalDate(),
                activeEnergyReading = findActiveEnergyReading(measurementList),
                reactiveEnergyReading = findReactiveEnergyReading(measurementList),
                powerEnergyReading = findPowerEnergyReading(measurementList)
            )
        is Supply.Type.Gas ->
            LastMeterReading.Gas(
                date = dateInMillis.fromMillisToLocalDate(),
                measurement = measurementList.first().toMonoBandEntity()
            )
        is Supply.Type.Water ->
            LastMeterReading.Water(
                date = dateInMillis.fromMillisToLocalDate(),
                measurement = measurementList.first().toMonoBandEntity()
            )
        is Supply.Type.Heating ->
            LastMeterReading.Heating(
                date = dateInMillis.fromMillisToLocalDate(),
                measurement = measurementList.first().toMonoBandEntity()
            )
    }
}

/**
 * The mono code wins. If both ELE_MONO_ATTIVA and ELE_MULTI_ATTIVA are present, the mono one is
 * returned. With neither present the result is null, so an electricity reading may lack this part.
 */
private fun findActiveEnergyReading(list: List<MeterLastReadingResponse.Measurement>): Measurement? {
    list.firstOrNull { it.type == "ELE_MONO_ATTIVA" }?.let {
        return it.toMonoBandEntity()
    }
    list.firstOrNull { it.type == "ELE_MULTI_ATTIVA" }?.let {
        return it.toTrialBandEntity()
    }
    return null
}

/**
 * Same lookup order as the active reading, with the REATTIVA codes.
 */
private fun findReactiveEnergyReading(list: List<MeterLastReadingResponse.Measurement>): Measurement? {
    list.firstOrNull { it.type == "ELE_MONO_REATTIVA" }?.let {
        return it.toMonoBandEntity()
    }
    list.firstOrNull { it.type == "ELE_MULTI_REATTIVA" }?.let {
        return it.toTrialBandEntity()
    }
    return null
}

/**
 * Same lookup order, with the POTENZA codes.
 */
private fun findPowerEnergyReading(list: List<MeterLastReadingResponse.Measurement>): Measurement? {
    list.firstOrNull { it.type == "ELE_MONO_POTENZA" }?.let {
        return it.toMonoBandEntity()
    }
    list.firstOrNull { it.type == "ELE_MULTI_POTENZA" }?.let {
        return it.toTrialBandEntity()
    }
    return null
}

/**
 * Only the first band is kept; any further bands are dropped.
 */
private fun MeterLastReadingResponse.Measurement.toMonoBandEntity(): Measurement.MonoBand {
    return Measurement.MonoBand(
        id = id,
        type = type,
        title = title,
        meterId = meterId,
        band = requireBand1().toEntity()
    )
}

/**
 * Needs at least three bands, mapped in order. For example, bands [a, b] throw when band3 is
 * required, even though band1 and band2 succeeded.
 */
private fun MeterLastReadingResponse.Measurement.toTrialBandEntity(): Measurement.TrialBand {
    return Measurement.TrialBand(
        id = id,
        type = type,
        title = title,
        meterId = meterId,
        band1 = requireBand1().toEntity(),
        band2 = requireBand2().toEntity(),
        band3 = requireBand3().toEntity()
    )
}

private fun MeterLastReadingResponse.Measurement.Band.toEntity(): MeasurementBand {
    return MeasurementBand(id = id, type = type, title = title, value = value)
}
