/*
 * Declares referral campaign queries for an optional profile id: whether an eligible campaign
 * exists, its type, eligible and not-eligible views, and one bonus detail.
 */
package it.eldato.app.dataaccess.repository.referral

import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.referral.ReferralBonus
import it.eldato.app.entity.referral.ReferralCampaign

interface ReferralRepository : BaseRepository {
    /**
     * Only this method defaults profileId to null, so it can be called with no argument.
     */
    suspend fun hasEligibleCampaign(profileId: String? = null): Result<Boolean>
    suspend fun getCampaignType(profileId: String?): Result<ReferralCampaign.Type>
    suspend fun getCampaignEligible(profileId: String?): Result<ReferralCampaign.Eligible>
    suspend fun getCampaignNotEligible(profileId: String?): Result<ReferralCampaign.NotEligible>
    /**
     * Unlike the campaign queries, this requires a non-null profileId.
     */
    suspend fun getBonusDetail(campaignId: String, bonusId: String, profileId: String): Result<ReferralBonus.Detail>
}
