/*
 * Builds the initial contents of the contacts edit form from a fetched profile detail. Along with
 * the five contact values, it gives a flag that says whether the email can be changed. When the
 * email cannot be changed, it also gives a formatted message that explains why.
 */
package it.eldato.app.presentation.profile.detail.uistate

import android.content.res.Resources
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.entity.profile.Profile

data class ProfileDetailEditContactsUiState(
    val email: String,
    val phone: String,
    val phoneSecondary: String,
    val mobilePhone: String,
    val mobilePhoneSecondary: String,
    val canEmailBeUpdated: Boolean,
    val cannotUpdateEmailMessage: CharSequence?
) {
    companion object {
        fun build(res: Resources, profileDetail: Profile.Detail): ProfileDetailEditContactsUiState {
            val email = profileDetail.contacts.email
            // Missing phone numbers become empty strings, so every phone field gets text; the
            // email is used as it is.
            val phoneNumber = profileDetail.contacts.phoneNumber.orEmpty()
            val phoneNumberSecondary = profileDetail.contacts.phoneNumberSecondary.orEmpty()
            val mobilePhoneNumber = profileDetail.contacts.mobilePhoneNumber.orEmpty()
            val mobilePhoneNumberSecondary = profileDetail.contacts.mobilePhoneNumberSecondary.orEmpty()

            val canUpdateEmail = profileDetail.canUpdateEmail
            // The message is built from an HTML string resource only when canUpdateEmail is false.
            // For example, with canUpdateEmail false the state holds canEmailBeUpdated false and a
            // spanned message; with true, the message is null.
            val cannotUpdateEmailMessage = if (!canUpdateEmail) {
                res.getString(R.string.profile_detail_email_cannot_be_updated_message).fromHtmlToFormattedSpanned()
            } else {
                null
            }

            return ProfileDetailEditContactsUiState(
                email = email,
                phone = phoneNumber,
                phoneSecondary = phoneNumberSecondary,
                mobilePhone = mobilePhoneNumber,
                mobilePhoneSecondary = mobilePhoneNumberSecondary,
                canEmailBeUpdated = canUpdateEmail,
                cannotUpdateEmailMessage = cannotUpdateEmailMessage
            )
        }
    }
}
