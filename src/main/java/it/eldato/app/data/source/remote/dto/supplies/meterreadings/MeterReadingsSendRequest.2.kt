package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import it.eldato.app.entity.supply.meterreadings.LastMeterReading
import it.eldato.app.entity.supply.meterreadings.Measurement
import it.eldato.app.entity.supply.meterreadings.MeterReadingPayload
import it.eldato.app.entity.supply.meterreadings.MeterReadingPayload.Electricity

@JsonClass(generateAdapter = true)
data class MeterReadingsSendRequest(
    @Json(name = "contractId") val contractNumber: String,
    @Json(name = "utilityCode") val supplyCode: String,
    @Json(name = "utilityType") val supplyType: String,
    @Json(name = "measurements") val measurements: List<Measurement>
) {
    @JsonClass(generateAdapter = true)
    data class Measurement(
        @Json(name = "measurementUnitId") val id: String,
        @Json(name = "measurementUnitType") val type: String,
        @Json(name = "bands") val bands: List<Band>
    ) {
        @JsonClass(generateAdapter = true)
        data class Band(
            @Json(name = "bandId") val id: String?,
            @Json(name = "bandClass") val type: String,
            @Json(name = "reading") val reading: Double
        )
    }
}

/**
 * The payload and last reading must be the same kind: Electricity goes with
 * LastMeterReading.Electricity, and MonoBand goes with a MonoMeasurement. Any other pairing throws
 * ClassCastException.
 */
fun MeterReadingPayload.toRequest(
    meterId: String,
    lastMeterReading: LastMeterReading
): MeterReadingsSendRequest = when (this) {
    is MeterReadingPayload.Electricity -> this.toRequestElectricity(
        meterId,
        lastMeterReading as LastMeterReading.Electricity
    )

    is MeterReadingPayload.MonoBand -> this.toRequestMonoBand(
        meterId,
        lastMeterReading as LastMeterReading.MonoMeasurement
    )
}

/**
 * Adds one measurement for each reading present in lastMeterReading, in the order active,
 * reactive, power. A null reading is skipped, so the list can be empty.
 */
fun MeterReadingPayload.Electricity.toRequestElectricity(
    meterId: String,
    lastMeterReading: LastMeterReading.Electricity
) = MeterReadingsSendRequest(
    contractNumber = contractNumber,
    supplyCode = meterId,
    supplyType = "ELECTRIC",
    measurements = buildList {
        // The entered values must match the reading's shape: Mono for a MonoBand reading, Trial
        // for a TrialBand one. Otherwise the cast throws.
        lastMeterReading.activeEnergyReading?.let { reading ->
            add(
                when (reading) {
                    is Measurement.MonoBand -> reading.toSendRequest(activeEnergy as Electricity.Measurement.Mono)
                    is Measurement.TrialBand -> reading.toSendRequest(activeEnergy as Electricity.Measurement.Trial)
                }
            )
        }

        lastMeterReading.reactiveEnergyReading?.let { reading ->
            add(
                when (reading) {
                    is Measurement.MonoBand -> reading.toSendRequest(reactiveEnergy as Electricity.Measurement.Mono)
                    is Measurement.TrialBand -> reading.toSendRequest(reactiveEnergy as Electricity.Measurement.Trial)
                }
            )
        }

        lastMeterReading.powerEnergyReading?.let { reading ->
            add(
                when (reading) {
                    is Measurement.MonoBand -> reading.toSendRequest(power as Electricity.Measurement.Mono)
                    is Measurement.TrialBand -> reading.toSendRequest(power as Electricity.Measurement.Trial)
                }
            )
        }
    }
)

/**
 * Band id and type come from the last reading. Only the reading value comes from what was entered.
 */
private fun Measurement.MonoBand.toSendRequest(measurement: Electricity.Measurement) =
    when (measurement) {
        is Electricity.Measurement.Mono -> MeterReadingsSendRequest.Measurement(
            id = id,
            type = type,
            bands = listOf(
                MeterReadingsSendRequest.Measurement.Band(
                    id = band.id,
                    type = band.type,
                    reading = measurement.band
                )
            )
        )

        is Electricity.Measurement.Trial -> MeterReadingsSendRequest.Measurement(
            id = id,
            type = type,
            bands = listOf(
                MeterReadingsSendRequest.Measurement.Band(
                    id = band.id,
                    type = band.type,
                    reading = measurement.band1
                ),
                MeterReadingsSendRequest.Measurement.Band(
                    id = band.id,
                    type = band.type,
                    reading = measurement.band2
                ),
                MeterReadingsSendRequest.Measurement.Band(
                    id = band.id,
                    type = band.type,
                    reading = measurement.band3
                )
            )
        )
    }

/**
 * Bands stay in order 1, 2, 3. Each pairs the last reading's band id and type with the value
 * entered for the same band.
 */
private fun Measurement.TrialBand.toSendRequest(measurement: Electricity.Measurement.Trial) =
    MeterReadingsSendRequest.Measurement(
        id = id,
        type = type,
        bands = listOf(
            MeterReadingsSendRequest.Measurement.Band(
                id = band1.id,
                type = band1.type,
                reading = measurement.band1
            ),
            MeterReadingsSendRequest.Measurement.Band(
                id = band2.id,
                type = band2.type,
                reading = measurement.band2
            ),
            MeterReadingsSendRequest.Measurement.Band(
                id = band3.id,
                type = band3.type,
                reading = measurement.band3
            )
        )
    )

/**
 * supplyType follows the last reading's subtype. Gas, heating and water always send a single
 * measurement with a single band holding value.
 */
fun MeterReadingPayload.MonoBand.toRequestMonoBand(
    meterId: String,
    lastMeterReading: LastMeterReading.MonoMeasurement
) = MeterReadingsSendRequest(
    contractNumber = contractNumber,
    supplyCode = meterId,
    supplyType = when (lastMeterReading) {
        is LastMeterReading.Gas -> "GAS"
        is LastMeterReading.Heating -> "HEATING"
        is LastMeterReading.Water -> "WATER"
    },
    measurements = listOf(
        MeterReadingsSendRequest.Measurement(
            id = lastMeterReading.measurement.id,
            type = lastMeterReading.measurement.type,
            bands = listOf(
                MeterReadingsSendRequest.Measurement.Band(
                    id = lastMeterReading.measurement.band.id,
                    type = lastMeterReading.measurement.band.type,
                    reading = value
                )
            )
        )
    )
)
