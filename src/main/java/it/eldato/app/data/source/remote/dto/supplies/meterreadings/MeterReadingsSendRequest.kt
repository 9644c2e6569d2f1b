/*
 * Builds the request body for submitting a meter reading by combining a user-entered payload with
 * the meter's last reading. `toRequest` picks the electricity builder or the single-value builder
 * from the payload's subtype. The last reading supplies every measurement and band id and type,
 * and the payload supplies only the numeric values. The two arguments must be of matching kinds,
 * because the casts throw ClassCastException otherwise.
 */
package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import com.squareup.moshi.Json
import it.eldato.app.entity.supply.meterreadings.LastMeterReading
import it.eldato.app.entity.supply.meterreadings.Measurement
import it.eldato.app.entity.supply.meterreadings.MeterReadingPayload
import it.eldato.app.entity.supply.meterreadings.MeterReadingPayload.Electricity

/**
 * Wire shape of the submission: each measurement carries its own id, type and list of band values.
 */
data class MeterReadingsSendRequest(
  @Json(name = "contractId") val contractId: String,
  @Json(name = "meterId") val meterId: String,
  @Json(name = "serviceType") val serviceType: String,
  @Json(name = "measurements") val measurementList: List<Measurement>,
) {
  /**
   * A single measured quantity; bandList holds one entry for a single-band reading and three for a
   * three-band one.
   */
  data class Measurement(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "bands") val bandList: List<Band>,
  ) {
    /**
     * One band's value, paired with the id and type copied from the matching band of the last
     * reading.
     */
    data class Band(
      @Json(name = "id") val id: String,
      @Json(name = "type") val type: String,
      @Json(name = "value") val value: Double,
    )
  }
}

/**
 * The caller must pass a last reading of the kind that matches the payload: an Electricity payload
 * needs LastMeterReading.Electricity, and a MonoBand payload needs MonoMeasurement.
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
 * serviceType is fixed to "ELECTRIC", and the measurements come only from the energies that the
 * last reading actually has.
 */
fun MeterReadingPayload.Electricity.toRequestElectricity(
    meterId: String,
    lastMeterReading: LastMeterReading.Electricity
) = MeterReadingsSendRequest(
    contractId = contractNumber,
    meterId = meterId,
    serviceType = "ELECTRIC",
    measurementList = buildList {
        // Active energy is added only when the last reading has it, so the list can end up with
        // zero to three measurements. Each reading shape requires the payload field to have the
        // same shape: MonoBand needs Mono and TrialBand needs Trial.
        lastMeterReading.activeEnergyReading?.let { reading ->
            add(
                when (reading) {
                    is Measurement.MonoBand -> reading.toSendRequest(activeEnergy as Electricity.Measurement.Mono)
                    is Measurement.TrialBand -> reading.toSendRequest(activeEnergy as Electricity.Measurement.Trial)
                }
            )
        }

        // Reactive energy goes in second, so the list order is always active, reactive, then
        // power.
        lastMeterReading.reactiveEnergyReading?.let { reading ->
            add(
                when (reading) {
                    is Measurement.MonoBand -> reading.toSendRequest(reactiveEnergy as Electricity.Measurement.Mono)
                    is Measurement.TrialBand -> reading.toSendRequest(reactiveEnergy as Electricity.Measurement.Trial)
                }
            )
        }

        // Power goes last and follows the same null-skip and shape-matching rule as the two
        // energies before it.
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
 * A Mono payload gives one band holding measurement.band. A Trial payload gives three bands that
 * all use this reading's single band id and type. For example, band1=10.0, band2=20.0 and
 * band3=30.0 produce three bands with those values, in that order.
 */
private fun Measurement.MonoBand.toSendRequest(measurement: Electricity.Measurement) =
    when (measurement) {
        is Electricity.Measurement.Mono -> MeterReadingsSendRequest.Measurement(
            id = id,
            type = type,
            bandList = listOf(
                MeterReadingsSendRequest.Measurement.Band(
                    id = band.id,
                    type = band.type,
                    value = measurement.band
                )
            )
        )

        is Electricity.Measurement.Trial -> MeterReadingsSendRequest.Measurement(
            id = id,
            type = type,
            bandList = listOf(
                MeterReadingsSendRequest.Measurement.Band(
                    id = band.id,
                    type = band.type,
                    value = measurement.band1
                ),
                MeterReadingsSendRequest.Measurement.Band(
                    id = band.id,
                    type = band.type,
                    value = measurement.band2
                ),
                MeterReadingsSendRequest.Measurement.Band(
                    id = band.id,
                    type = band.type,
                    value = measurement.band3
                )
            )
        )
    }

/**
 * Pairs the bands by position: band1 of the last reading takes the payload's band1 value, and
 * likewise for bands 2 and 3.
 */
private fun Measurement.TrialBand.toSendRequest(measurement: Electricity.Measurement.Trial) =
    MeterReadingsSendRequest.Measurement(
        id = id,
        type = type,
        bandList = listOf(
            MeterReadingsSendRequest.Measurement.Band(
                id = band1.id,
                type = band1.type,
                value = measurement.band1
            ),
            MeterReadingsSendRequest.Measurement.Band(
                id = band2.id,
                type = band2.type,
                value = measurement.band2
            ),
            MeterReadingsSendRequest.Measurement.Band(
                id = band3.id,
                type = band3.type,
                value = measurement.band3
            )
        )
    )

/**
 * serviceType follows the last reading's subtype. Gas, heating and water always send a single
 * measurement with a single band holding value.
 */
fun MeterReadingPayload.MonoBand.toRequestMonoBand(
    meterId: String,
    lastMeterReading: LastMeterReading.MonoMeasurement
) = MeterReadingsSendRequest(
    contractId = contractNumber,
    meterId = meterId,
    serviceType = when (lastMeterReading) {
        is LastMeterReading.Gas -> "GAS"
        is LastMeterReading.Heating -> "HEATING"
        is LastMeterReading.Water -> "WATER"
    },
    measurementList = listOf(
        MeterReadingsSendRequest.Measurement(
            id = lastMeterReading.measurement.id,
            type = lastMeterReading.measurement.type,
            bandList = listOf(
                MeterReadingsSendRequest.Measurement.Band(
                    id = lastMeterReading.measurement.band.id,
                    type = lastMeterReading.measurement.band.type,
                    value = value
                )
            )
        )
    )
)
