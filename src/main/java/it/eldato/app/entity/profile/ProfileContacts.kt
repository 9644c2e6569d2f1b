/*
 * Models a profile's contact details as a sealed pair of variants with identical fields, so code
 * can branch on the variant while reading the same properties.
 */
package it.eldato.app.entity.profile

import it.eldato.app.entity.places.PlaceAddress

sealed interface ProfileContacts {

    val email: String

    val fiscalCode: String

    val phoneNumber: String?

    val phoneNumberSecondary: String?

    val mobilePhoneNumber: String?

    val mobilePhoneNumberSecondary: String?

    val address: PlaceAddress

    /**
     * Returns the first non-null number in the order mobile, secondary mobile, landline, secondary
     * landline; empty strings still count as present, and it is null only when all four are null.
     */
    val mainPhoneNumber: String?
        get() = mobilePhoneNumber ?: mobilePhoneNumberSecondary ?: phoneNumber ?: phoneNumberSecondary

    data class Private(
        override val email: String,
        override val fiscalCode: String,
        override val phoneNumber: String?,
        override val phoneNumberSecondary: String?,
        override val mobilePhoneNumber: String?,
        override val mobilePhoneNumberSecondary: String?,
        override val address: PlaceAddress
    ) : ProfileContacts

    data class Business(
        override val email: String,
        override val fiscalCode: String,
        override val phoneNumber: String?,
        override val phoneNumberSecondary: String?,
        override val mobilePhoneNumber: String?,
        override val mobilePhoneNumberSecondary: String?,
        override val address: PlaceAddress
    ) : ProfileContacts

}
