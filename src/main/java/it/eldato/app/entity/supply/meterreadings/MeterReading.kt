package it.eldato.app.entity.supply.meterreadings

/**
 * Keeps list order; other reading types are dropped, empty stays empty.
 */
fun List<MeterReading>.filterEstimatedType(): List<MeterReading> =
    filter { it.readingType == MeterReadingType.ESTIMATED }

fun List<MeterReading>.filterRealType(): List<MeterReading> =
    filter { it.readingType == MeterReadingType.REAL }
