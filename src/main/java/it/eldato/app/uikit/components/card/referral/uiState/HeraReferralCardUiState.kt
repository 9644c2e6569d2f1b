/*
 * Holds a parcelable UI state for a referral card with the profile name, the referral code and a
 * deadline text, built by a factory that formats the deadline from resources.
 */
package it.eldato.app.uikit.components.card.referral.uiState

import android.content.res.Resources
import android.os.Parcelable
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.uikit.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeraReferralCardUiState(
    val profileName: CharSequence,
    val referCode: CharSequence,
    val deadLineDate: CharSequence
) : Parcelable {

    companion object {

        fun build(
            res: Resources,
            profileName: CharSequence,
            referralCode: String,
            deadLineDate: CharSequence
        ): HeraReferralCardUiState {

            return HeraReferralCardUiState(
                profileName = profileName,
                referCode = referralCode,
                deadLineDate = res.getString(
                    R.string.referral_card_rules_description,
                    deadLineDate
                ).fromHtmlToFormattedSpanned()
            )
        }
    }
}
