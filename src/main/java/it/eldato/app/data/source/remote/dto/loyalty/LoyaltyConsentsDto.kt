/*
 * Request body carrying whether each of the three consents was accepted; fromEntity passes the
 * payload flags by position, so the constructor order general, approval, privacy must be kept.
 */
package it.eldato.app.data.source.remote.dto.loyalty

import com.squareup.moshi.Json
import it.eldato.app.entity.loyalty.LoyaltyConsentPayload

data class LoyaltyConsentsDto(
    @Json(name = "general") val general: Boolean,
    @Json(name = "approval") val approval: Boolean,
    @Json(name = "privacy") val privacy: Boolean,
) {
    companion object {
        fun fromEntity(consents: LoyaltyConsentPayload): LoyaltyConsentsDto =
            LoyaltyConsentsDto(
                consents.isGeneralConditionsAccepted,
                consents.isPrizeRulesConsentAccepted,
                consents.isPrivacyConsentAccepted,
            )
    }
}
