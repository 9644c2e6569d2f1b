/*
 * Moshi-mapped shape of a gas meter reading list: a wrapper holding readings whose JSON keys match
 * their field names, except measurementDate, readType and installedMeterSerialNumber.
 */
package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import com.squareup.moshi.Json

data class MeterReadingListGasResponse(
    @Json(name = "list")
    val list: List<Reading>
) {
    /**
     * readType, installedMeterSerialNumber and meterRead are the only nullable fields;
     * measurementDate is read as a millisecond Long.
     */
    data class Reading(
        @Json(name = "pdr")
        val pdr: String,
        @Json(name = "measurementDate")
        val measurementDateInMillis: Long,
        @Json(name = "operationType")
        val operationType: String,
        @Json(name = "operationTypeDecod")
        val operationTypeDecod: String,
        @Json(name = "measurementState")
        val measurementState: String,
        @Json(name = "measurementStateDecod")
        val measurementStateDecod: String,
        @Json(name = "readType")
        val readingType: String?,
        @Json(name = "installedMeterSerialNumber")
        val meterSerialNumber: String?,
        @Json(name = "meterRead")
        val meterRead: String?
    )
}
