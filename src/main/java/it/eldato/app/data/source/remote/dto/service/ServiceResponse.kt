/*
 * Holds one service record as parsed by Moshi from the remote API's JSON fields, with nullable
 * properties for fields that may be absent, and derives an identifier from its content.
 */
package it.eldato.app.data.source.remote.dto.service

import com.ey.utils.strings.md5
import com.squareup.moshi.Json

data class ServiceResponse(
    @Json(name = "name")
    val name: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "address")
    val address: String,
    @Json(name = "phoneNumber")
    val phoneNumber: String?,
    @Json(name = "email")
    val email: String,
    @Json(name = "openTime")
    val openTime: String,
    @Json(name = "latitude")
    val latitude: String,
    @Json(name = "longitude")
    val longitude: String,
    @Json(name = "serviceType")
    val serviceType: String,
    @Json(name = "externalUrl")
    val externalUrl: String?,
    @Json(name = "pdfUrl")
    val pdfUrl: String,
    @Json(name = "agencyIdExt")
    val agencyIdExt: String?,
    @Json(name = "bookingEnabled")
    val bookingEnabled: Boolean,
    @Json(name = "societa")
    val societa: String?,
    @Json(name = "district")
    val district: String,
    @Json(name = "province")
    val province: String?,
    @Json(name = "notes")
    val notes: String?,
) {
    /**
     * Hashes the data-class toString, which lists every constructor property, so records with
     * identical fields share an id and any field change yields a new id; it is recomputed on each
     * read.
     */
    val id: String
        get() = toString().md5()
}
