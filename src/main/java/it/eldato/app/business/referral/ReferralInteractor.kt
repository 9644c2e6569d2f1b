package it.eldato.app.business.referral

import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.referral.ReferralBonus
import it.eldato.app.entity.referral.ReferralCampaign

/**
 * Every call suspends and reports failure through the returned Result, so callers check success or
 * failure rather than relying on a return value alone. hasEligibleCampaign takes no profile id,
 * while the campaign queries are keyed by one. In getBonusDetail all three ids are plain Strings
 * in the order campaign, bonus, profile, so swapping two still compiles and simply queries with
 * the wrong ids.
 */
interface ReferralInteractor {

	/**
	 * Retrieves the list of profiles.
	 *
	 * @return A [Result] containing the list of [Profile.Plain] if successful,
	 * or an exception if it fails.
	 */
	suspend fun getProfileList(): Result<List<Profile.Plain>>

	/**
	 * Checks if there is an eligible referral campaign.
	 *
	 * @return `Result<Boolean>` indicating success (`true` if there is an eligible campaign) or failure (an exception if the query fails).
	 */
	suspend fun hasEligibleCampaign(): Result<Boolean>

	/**
	 * Retrieves the type of referral campaign.
	 *
	 * @param profileId The id of the profile.
	 * @return `Result<ReferralCampaign.Type>` indicating success (the requested campaign type) or failure (an exception if the query fails).
	 * The `Result` contains a `ReferralCampaign.Type` object when successful.
	 */
	suspend fun getCampaignType(profileId: String): Result<ReferralCampaign.Type>

	/**
	 * Retrieves the eligible referral campaign.
	 *
	 * @param profileId The id of the profile.
	 * @return `Result<ReferralCampaign.Eligible>` indicating success (the eligible campaign) or failure (an exception if the query fails).
	 * The `Result` contains a [ReferralCampaign.Eligible] object when successful.
	 */
	suspend fun getCampaignEligible(profileId: String): Result<ReferralCampaign.Eligible>

	/**
	 * Retrieves the information of not eligible referral campaign.
	 *
	 * @param profileId The id of the profile.
	 * @return `Result<ReferralCampaign.NotEligible>` indicating success (the not eligible campaign information) or failure (an exception if the query fails).
	 * The `Result` contains a [ReferralCampaign.NotEligible] object when successful.
	 */
	suspend fun getCampaignNotEligible(profileId: String): Result<ReferralCampaign.NotEligible>

	/**
	 * Retrieves the bonus details of the referral campaign.
	 *
	 * @param campaignId The id of the campaign.
	 * @param bonusId The id of the bonus.
	 * @param profileId The id of the profile.
	 * @return `Result<ReferralBonus.Detail>` indicating success (details of the bonus referral campaign) or failure (an exception if the query fails).
	 * The `Result` contains a [ReferralBonus.Detail] object when successful.
	 */
	suspend fun getBonusDetail(campaignId: String, bonusId: String, profileId: String): Result<ReferralBonus.Detail>
}
