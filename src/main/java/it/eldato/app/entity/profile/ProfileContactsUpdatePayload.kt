/*
 * Describes the two kinds of profile contact update, either optional email and phone fields or a
 * new address, with the Contacts companion supplying the validators for those fields.
 */
package it.eldato.app.entity.profile

import com.ey.utils.datavalidator.DataValidator
import com.ey.utils.datavalidator.EmailValidator
import com.ey.utils.datavalidator.NotBlankValidator
import com.ey.utils.datavalidator.OptionalEmailValidator
import it.eldato.app.entity.common.validator.HeraPhoneNumberValidator
import it.eldato.app.entity.places.PlaceAddress

sealed interface ProfileContactsUpdatePayload {

    data class Contacts(
        val email: String?,
        val phoneNumber: String?,
        val phoneNumberSecondary: String?,
        val mobilePhoneNumber: String?,
        val mobilePhoneNumberSecondary: String?,
    ) : ProfileContactsUpdatePayload {

        companion object {

            val phoneNumberValidator = HeraPhoneNumberValidator(optional = true)

            /**
             * Email becomes mandatory once the stored profile already has one: a non-empty stored
             * email, even whitespace, yields not-blank plus format checks, otherwise only the
             * optional email check runs.
             */
            fun buildEmailValidators(profileDetail: Profile.Detail): Array<DataValidator<String>> =
                if (profileDetail.contacts.email.isNotEmpty()) arrayOf(
                    NotBlankValidator,
                    EmailValidator
                ) else arrayOf(
                    OptionalEmailValidator
                )

        }

    }

    data class Address(val placeAddress: PlaceAddress) : ProfileContactsUpdatePayload

}
