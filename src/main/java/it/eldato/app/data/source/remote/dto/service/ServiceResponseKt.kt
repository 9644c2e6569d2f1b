/*
 * Converts parsed service records into Service entities, choosing a builder by serviceType,
 * parsing coordinates and normalizing phone numbers and external URLs.
 */
@file:JvmName("ServiceResponseKt")

package it.eldato.app.data.source.remote.dto.service

import it.eldato.app.entity.service.Service
import java.net.URLDecoder

fun List<ServiceResponse>.toEntity(isClientUser: Boolean) =
    this.map {
        // Any other serviceType throws, so one unknown record fails the conversion of the whole
        // list.
        when (it.serviceType) {
            "DESK_INFORMATION" -> createDeskInformation(it, isClientUser)
            "GREEN_STATION" -> createGreenStation(it)
            else -> throw IllegalArgumentException("Unhandled '${it.serviceType}' service type")
        }
    }.distinctBy { it.id }

fun createDeskInformation(
    service: ServiceResponse,
    isClientUser: Boolean
) = Service.DeskInformation(
    id = service.id,
    idBookingOffice = service.agencyIdExt.orEmpty(),
    city = service.city,
    address = service.address,
    phoneNumber = removeCharAndReturnPhoneNumberOrNull(service.phoneNumber, "-"),
    openTime = service.openTime,
    information = service.notes.orEmpty(),
    latitude = service.latitude.toDouble(),
    longitude = service.longitude.toDouble(),
    isBookingEnabled = service.bookingEnabled && isClientUser
)

fun createGreenStation(service: ServiceResponse) = Service.GreenStation(
    id = service.id,
    city = service.city,
    address = service.address,
    phoneNumber = removeCharAndReturnPhoneNumberOrNull(service.phoneNumber, "-"),
    externalUrl = decodeUrl(service.externalUrl),
    openTime = service.openTime,
    latitude = service.latitude.toDouble(),
    longitude = service.longitude.toDouble(),
)

// Decodes the URL-encoded part that follows "pageURL", or null if there is none.
fun decodeUrl(url: String?): String? {
    // URLDecoder turns '+' into a space and throws IllegalArgumentException on malformed percent
    // escapes.
    return url?.substringAfter("pageURL", "")?.ifEmpty { null }?.let {
        URLDecoder.decode(it, "UTF-8")
    }
}

fun removeCharAndReturnPhoneNumberOrNull(phoneNumber: String?, char: String): String? {
    // For example, "333-12-34" becomes "3331234", while a value made only of dashes becomes null.
    return phoneNumber?.replace(char, "")?.ifEmpty { null }
}
