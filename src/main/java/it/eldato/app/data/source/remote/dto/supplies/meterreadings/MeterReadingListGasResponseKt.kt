package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import com.ey.utils.datetime.fromMillisToLocalDate

import it.eldato.app.data.source.remote.dto.common.definitions.supply.meter.MeterReadingTypeDef
import it.eldato.app.entity.supply.meterreadings.MeterReading

fun MeterReadingListGasResponse.toEntity(): List<MeterReading.Gas> {
    return list.map { it.toEntity() }
}

fun MeterReadingListGasResponse.Reading.toEntity(): MeterReading.Gas {
    // The id is the reading's millisecond timestamp as text, so two readings at the same instant
    // share an id. measurementStateToDisplay takes the decoded state and operationTypeToDisplay the
    // raw operation type.
    return MeterReading.Gas(
        id = measurementDateInMillis.toString(),
        measurementDate = measurementDateInMillis.fromMillisToLocalDate(),
        readingType = MeterReadingTypeDef.toEntity(readingType),
        measurementStateToDisplay = measurementStateDecod,
        operationTypeToDisplay = operationType,
        pdr = pdr,
        meterSerialNumber = meterSerialNumber,
        reading = meterRead
    )
}
