/*
 * Defines a parcelable UI state for a referral bonus card in one of two forms. Active carries the
 * contract activation date and the bonus value, and InProgress carries an activation info label.
 * Both forms share an id, an associated campaign id and a profile name through the interface, so
 * callers can read those without checking the form. The companion factories build each form with
 * named arguments and return the concrete type.
 */
package it.eldato.app.uikit.components.card.referral.uiState

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface HeraReferralBonusCardUiState : Parcelable {

    val id: String
    val associateCampaignId: String
    val profileName: CharSequence

    @Parcelize
    data class Active(
        override val id: String,
        override val associateCampaignId: String,
        override val profileName: CharSequence,
        val contractActivationDate: CharSequence,
        val bonusValue: CharSequence
    ) : HeraReferralBonusCardUiState

    @Parcelize
    data class InProgress(
        override val id: String,
        override val associateCampaignId: String,
        override val profileName: CharSequence,
        val activationInfoLabel: CharSequence
    ) : HeraReferralBonusCardUiState

    companion object {

        /**
         * Returns Active rather than the interface, so callers reach contractActivationDate and
         * bonusValue without a cast.
         */
        fun buildActive(
            id: String,
            associateCampaignId: String,
            profileName: CharSequence,
            contractActivationDate: CharSequence,
            bonusValue: CharSequence
        ): Active {
            return Active(
                id = id,
                associateCampaignId = associateCampaignId,
                profileName = profileName,
                contractActivationDate = contractActivationDate,
                bonusValue = bonusValue
            )
        }

        fun buildInProgress(
            id: String,
            associateCampaignId: String,
            profileName: CharSequence,
            activationInfoLabel: CharSequence
        ): InProgress {
            return InProgress(
                id = id,
                associateCampaignId = associateCampaignId,
                profileName = profileName,
                activationInfoLabel = activationInfoLabel
            )
        }
    }
}
