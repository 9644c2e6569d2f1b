/*
 * Builds the BookingRequest for a support booking from a SupportRequestPayload.Booking plus either
 * a Profile or a nullable SupportProfile. Both public overloads reduce their source to four
 * nullable user strings and pass them to the private toRequest. That function copies the office,
 * time slot, reason and contact mode, then calls buildUserData, which derives phone and email from
 * the same contact mode that getContactMode turns into numeric ids.
 */
@file:JvmName("BookingRequestKt")

package it.eldato.app.data.source.remote.dto.support.booking

import com.ey.utils.datetime.CustomDateTimeWithOffset
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportProfile
import it.eldato.app.entity.support.SupportRequestPayload

/**
 * Only a Profile.Plain.Private supplies name, surname and fiscal code; any other profile kind
 * still sends its clientCode, but those three go out as empty strings.
 */
fun SupportRequestPayload.Booking.toRequest(profile: Profile): BookingRequest {
    return toRequest(
        profileCsn = profile.clientCode,
        profileName = (profile as? Profile.Plain.Private)?.firstName ?: "",
        profileSurname = (profile as? Profile.Plain.Private)?.lastName ?: "",
        fiscalCode = (profile as? Profile.Plain.Private)?.fiscalCode ?: ""
    )
}

/**
 * A null supportProfile is accepted: every user field then arrives as null and buildUserData turns
 * each one into an empty string.
 */
fun SupportRequestPayload.Booking.toRequest(supportProfile: SupportProfile?): BookingRequest {
    return toRequest(
        profileCsn = supportProfile?.clientCode,
        profileName = supportProfile?.firstName,
        profileSurname = supportProfile?.lastName,
        fiscalCode = supportProfile?.fiscalCode
    )
}

private fun SupportRequestPayload.Booking.toRequest(
    profileCsn: String?,
    profileName: String?,
    profileSurname: String?,
    fiscalCode: String?,
): BookingRequest = BookingRequest(
    agencyIdExt = officeId,
    serviceId = timeSlot.serviceId,
    bookingTimeId = timeSlot.id,
    bookingDateTimeStart = CustomDateTimeWithOffset.formatWithZoneIdToTargetOffset(timeSlot.dateTimeStart),
    bookingDateTimeEnd = CustomDateTimeWithOffset.formatWithZoneIdToTargetOffset(timeSlot.dateTimeEnd),
    contactReason = categoryTitle,
    notificationTypeIdList = getContactMode(contactMode),
    userData = buildUserData(
        profileCsn = profileCsn,
        profileName = profileName,
        profileSurname = profileSurname,
        fiscalCode = fiscalCode
    )
)

private fun SupportRequestPayload.Booking.buildUserData(
    profileCsn: String?,
    profileName: String?,
    profileSurname: String?,
    fiscalCode: String?,
): BookingRequest.UserData = BookingRequest.UserData(
    csn = profileCsn.orEmpty(),
    name = profileName.orEmpty(),
    surname = profileSurname.orEmpty(),
    fiscalCode = fiscalCode.orEmpty(),
    phoneNumber = buildPhoneNumber(),
    email = buildEmail()
)

/**
 * A phone number is filled only for Sms and EmailAndSms; Email alone yields an empty string.
 */
private fun SupportRequestPayload.Booking.buildPhoneNumber(): String {
    return when (val mode = contactMode) {
        is SupportRequestPayload.Booking.ContactMode.Sms -> mode.phoneNumber
        is SupportRequestPayload.Booking.ContactMode.EmailAndSms -> mode.phoneNumber
        else -> ""
    }
}

/**
 * Mirrors buildPhoneNumber, so Sms alone yields an empty email.
 */
private fun SupportRequestPayload.Booking.buildEmail(): String {
    return when (val mode = contactMode) {
        is SupportRequestPayload.Booking.ContactMode.Email -> mode.emailAddress
        is SupportRequestPayload.Booking.ContactMode.EmailAndSms -> mode.emailAddress
        else -> ""
    }
}

/**
 * Maps Sms to [1], Email to [2] and EmailAndSms to [1, 2]; this when has no else branch, so every
 * ContactMode subtype must be listed here.
 */
fun getContactMode(contactMode: SupportRequestPayload.Booking.ContactMode): List<Int> {
    return when (contactMode) {
        is SupportRequestPayload.Booking.ContactMode.Sms -> listOf(1)
        is SupportRequestPayload.Booking.ContactMode.Email -> listOf(2)
        is SupportRequestPayload.Booking.ContactMode.EmailAndSms -> listOf(1, 2)
    }
}
