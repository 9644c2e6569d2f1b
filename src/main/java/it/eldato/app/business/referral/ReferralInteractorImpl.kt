package it.eldato.app.business.referral

import it.eldato.app.dataaccess.repository.profile.ProfileRepository
import it.eldato.app.dataaccess.repository.referral.ReferralRepository
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.referral.ReferralBonus
import it.eldato.app.entity.referral.ReferralCampaign
import javax.inject.Inject

/**
 * Each method forwards to exactly one repository and returns that repository's Result unchanged.
 * No retry, caching or error mapping happens here, so failure handling belongs to the repository
 * or the caller. Dagger supplies both repositories through the constructor.
 */
class ReferralInteractorImpl @Inject constructor(
	private val profileRepository: ProfileRepository,
	private val referralRepository: ReferralRepository
) : ReferralInteractor {

	/**
	 * Retrieves the list of profiles.
	 *
	 * This invokes the `getProfileList` method of the underlying [profileRepository].
	 *
	 * @return A [Result] containing the list of [Profile.Plain] if successful,
	 * or an exception if it fails.
	 */
	override suspend fun getProfileList(): Result<List<Profile.Plain>> {
		// Profiles come from profileRepository, the only call here that does not use
		// referralRepository.
		return profileRepository.getProfileList()
	}

	/**
	 * Checks if there is an eligible referral campaign.
	 *
	 * @return `Result<Boolean>` indicating success (`true` if there is an eligible campaign) or failure (an exception if the query fails).
	 */
	override suspend fun hasEligibleCampaign(): Result<Boolean> {
		// No profile id is passed here, so this check is not scoped to any profile chosen by the
		// caller.
		return referralRepository.hasEligibleCampaign()
	}

	/**
	 * Retrieves the type of referral campaign.
	 *
	 * @param profileId The id of the profile.
	 * @return `Result<ReferralCampaign.Type>` indicating success (the requested campaign type) or failure (an exception if the query fails).
	 * The `Result` contains a `ReferralCampaign.Type` object when successful.
	 */
	override suspend fun getCampaignType(profileId: String): Result<ReferralCampaign.Type> {
		return referralRepository.getCampaignType(profileId)
	}

	/**
	 * Retrieves the eligible referral campaign.
	 *
	 * @param profileId The id of the profile.
	 * @return `Result<ReferralCampaign.Eligible>` indicating success (the eligible campaign) or failure (an exception if the query fails).
	 * The `Result` contains a [ReferralCampaign.Eligible] object when successful.
	 */
	override suspend fun getCampaignEligible(profileId: String): Result<ReferralCampaign.Eligible> {
		return referralRepository.getCampaignEligible(profileId)
	}

	/**
	 * Retrieves the information of not eligible referral campaign.
	 *
	 * @param profileId The id of the profile.
	 * @return `Result<ReferralCampaign.NotEligible>` indicating success (the not eligible campaign information) or failure (an exception if the query fails).
	 * The `Result` contains a [ReferralCampaign.NotEligible] object when successful.
	 */
	override suspend fun getCampaignNotEligible(profileId: String): Result<ReferralCampaign.NotEligible> {
		return referralRepository.getCampaignNotEligible(profileId)
	}

	/**
	 * Retrieves the bonus details of the referral campaign.
	 *
	 * @param campaignId The id of the campaign.
	 * @param bonusId The id of the bonus.
	 * @param profileId The id of the profile.
	 * @return `Result<ReferralBonus.Detail>` indicating success (details of the bonus referral campaign) or failure (an exception if the query fails).
	 * The `Result` contains a [ReferralBonus.Detail] object when successful.
	 */
	override suspend fun getBonusDetail(campaignId: String, bonusId: String, profileId: String): Result<ReferralBonus.Detail> {
		// The arguments go through in the same order as declared. All three are Strings, so
		// reordering them would still compile and silently request the wrong bonus.
		return referralRepository.getBonusDetail(campaignId, bonusId, profileId)
	}
}
