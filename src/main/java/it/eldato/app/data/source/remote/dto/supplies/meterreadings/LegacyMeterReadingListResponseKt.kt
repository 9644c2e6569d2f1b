/*
 * Converts the response into MeterReading entities, mapping each reading by its supply type into a
 * Heating or Water entity and throwing for every other supply type. The public extension hands the
 * list to a private mapper, and only the first band of the first measurement supplies the reading
 * value.
 */
@file:JvmName("LegacyMeterReadingListResponseKt")

package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import com.ey.utils.datetime.fromMillisToLocalDate

import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyTypeDef
import it.eldato.app.data.source.remote.dto.common.definitions.supply.meter.MeterMeasurementStateDef
import it.eldato.app.data.source.remote.dto.common.definitions.supply.meter.MeterReadingChannelDef
import it.eldato.app.data.source.remote.dto.common.definitions.supply.meter.MeterReadingTypeDef
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.meterreadings.MeterReading

fun LegacyMeterReadingListResponse.toEntity(): List<MeterReading> =
  list.toEntity()

private fun List<LegacyMeterReadingListResponse.Reading>.toEntity() = map { legacyReading ->
  val legacyMeasurement = legacyReading.measurementList.firstOrNull()
  val legacyBand = legacyMeasurement?.bandList?.firstOrNull()
  val measurement = legacyBand?.value?.toString()

  when (val supplyType = SupplyTypeDef.toEntity(legacyReading.supplyType)) {
    // The id is the date in millis as text, so two readings with the same timestamp get the same
    // id; a null pod becomes an empty string.
    SupplyType.HEATING -> MeterReading.Heating(
      id = legacyReading.measurementDateInMillis.toString(),
      pod = legacyReading.pod.orEmpty(),
      measurementDate = legacyReading.measurementDateInMillis.fromMillisToLocalDate(),
      measurementState = legacyReading.measurementState.let(MeterMeasurementStateDef::toEntity),
      channel = legacyReading.channel.let(MeterReadingChannelDef::toEntity),
      readingType = legacyReading.readingType.let(MeterReadingTypeDef::toEntity),
      reading = measurement,
    )
    SupplyType.WATER -> MeterReading.Water(
      id = legacyReading.measurementDateInMillis.toString(),
      pod = legacyReading.pod.orEmpty(),
      measurementDate = legacyReading.measurementDateInMillis.fromMillisToLocalDate(),
      measurementState = legacyReading.measurementState.let(MeterMeasurementStateDef::toEntity),
      channel = legacyReading.channel.let(MeterReadingChannelDef::toEntity),
      readingType = legacyReading.readingType.let(MeterReadingTypeDef::toEntity),
      reading = measurement,
    )
    // These supply types are rejected, so a single such entry makes the whole list conversion
    // throw.
    SupplyType.ELECTRICITY,
    SupplyType.GAS,
    SupplyType.ENVIRONMENT,
    -> throw UnsupportedOperationException(
      "LegacyMeterReadingListResponse invalid for supply type $supplyType")
  }
}
