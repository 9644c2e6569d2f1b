/*
 * Converts the agency list response into SupportBookingAgency entities, copying each field
 * one-to-one and mapping every nested notification type into
 * SupportBookingAgency.NotificationType; order is kept, and an empty list yields an empty list.
 */
@file:JvmName("SupportBookingAgencyListResponseKt")

package it.eldato.app.data.source.remote.dto.support.booking

import it.eldato.app.entity.support.booking.SupportBookingAgency

/**
 * Nullable description and zipCode pass through unchanged, so a null stays null.
 */
fun SupportBookingAgencyListResponse.toEntity(): List<SupportBookingAgency> {
    return agencyList.map { agency ->
        SupportBookingAgency(
            id = agency.id,
            idExt = agency.idExt,
            name = agency.name,
            description = agency.description,
            city = agency.city,
            street = agency.street,
            streetNumber = agency.streetNumber,
            zipCode = agency.zipCode,
            notificationTypeList = agency.notificationTypeList.map { type ->
                SupportBookingAgency.NotificationType(
                    notificationTypeId = type.notificationTypeId,
                    notificationTypeValue = type.notificationTypeValue
                )
            }
        )
    }
}
