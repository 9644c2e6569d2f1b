/*
 * Models a referral campaign in two shapes: an eligible one with the campaign details, invitation
 * code and bonuses, or a not-eligible one with only the image and regulation links. Each shape
 * fixes its own type, so callers can branch on it.
 */
package it.eldato.app.entity.referral

import java.time.LocalDate

interface ReferralCampaign {
    val imageCampaignUrl: String
    val regulationUrl: String
    val type: Type

    data class Eligible(
        override val imageCampaignUrl: String,
        override val regulationUrl: String,
        val campaignTitle: String,
        val campaignDescription: String,
        val campaignStartDate: LocalDate,
        val campaignEndDate: LocalDate,
        val campaignId: String,
        val profileName: String,
        val invitationCode: String,
        val bonusSectionTitle: String,
        val bonusSectionDescription: String,
        val bonusList: List<ReferralBonus.Plain>,
    ) : ReferralCampaign {
        /**
         * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
         * toString and copy.
         */
        override val type: Type = Type.ELIGIBLE
    }

    data class NotEligible(
        override val imageCampaignUrl: String,
        override val regulationUrl: String,
    ) : ReferralCampaign {
        override val type: Type = Type.NOT_ELIGIBLE
    }

    enum class Type {
        ELIGIBLE,
        NOT_ELIGIBLE
    }
}
