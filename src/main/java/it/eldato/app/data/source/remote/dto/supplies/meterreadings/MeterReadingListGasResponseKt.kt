package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import com.ey.utils.datetime.fromMillisToLocalDate

import it.eldato.app.data.source.remote.dto.common.definitions.supply.meter.MeterReadingTypeDef
import it.eldato.app.entity.supply.meterreadings.MeterReading

fun MeterReadingListGasResponse.toEntity(): List<MeterReading.Gas> {
    return list.map { it.toEntity() }
}

fun MeterReadingListGasResponse.Reading.toEntity(): MeterReading.Gas {
    // measurementOid is the reading's millisecond timestamp as text, so two readings at the same
    // instant share an id. nonReadMotivation takes the decoded state and note the raw operation
    // type.
    return MeterReading.Gas(
        measurementOid = measurementDateInMillis.toString(),
        readDate = fromMillisToLocalDate(measurementDateInMillis),
        type = MeterReadingTypeDef.toEntity(readingType),
        nonReadMotivation = measurementStateDecod,
        note = operationType,
        supplyId = pdr,
        meterId = meterSerialNumber,
        value = meterRead
    )
}
