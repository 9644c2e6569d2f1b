/*
 * Serves referral campaign data by combining advice and profile lookups with two cached network
 * calls. Eligibility comes from the first Mgm advice for a profile. The eligible and bonus-detail
 * paths fetch the all-campaigns list and the per-client campaign list, then pick a campaign by the
 * advice's idCampaign. Each network result is stored as a Result in a RepositoryCache, with one
 * entry for all campaigns and one per client code, both valid for five minutes, and resetState
 * clears both. Fetch errors become DataException, except coroutine cancellation and
 * NoContentException, which are kept as they are.
 */
package it.eldato.app.data.repository.referral

import com.ey.androidutils.data.cache.RepositoryCache
import com.ey.androidutils.network.HttpCode
import com.ey.androidutils.network.NoContentException
import com.ey.androidutils.network.getRequestUrl
import com.ey.androidutils.network.handleRequestFailure
import com.ey.androidutils.network.toDataError
import com.ey.utils.cache.Cacheable
import com.ey.utils.cache.DefaultCachePolicy
import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import com.ey.utils.exception.toDataException
import com.ey.utils.strings.generateRandomAlphaNumeric

import it.eldato.app.data.source.remote.api.ReferralApi
import it.eldato.app.data.source.remote.dto.referral.CampaignsListResponse
import it.eldato.app.data.source.remote.dto.referral.toBonusDetailEntity
import it.eldato.app.data.source.remote.dto.referral.toReferralCampaignEligibleEntity
import it.eldato.app.dataaccess.repository.advice.AdviceRepository
import it.eldato.app.dataaccess.repository.profile.ProfileRepository
import it.eldato.app.dataaccess.repository.referral.ReferralRepository
import it.eldato.app.entity.advice.Advice
import it.eldato.app.entity.referral.ReferralBonus
import it.eldato.app.entity.referral.ReferralCampaign

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import unnamed.AllCampaignsResponse
import unnamed.toReferralCampaignNotEligibleEntity

/**
 * Holds no state besides the two caches, so profile and advice data is requested from the other
 * repositories on every call.
 */
class ReferralRepositoryImpl @Inject constructor(
    private val referralApi: ReferralApi,
    private val profileRepository: ProfileRepository,
    private val adviceRepository: AdviceRepository
) : ReferralRepository {

    /**
     * Holds the shared campaign catalogue under the single AllCampaignsIdentifier key, so every
     * profile reads the same entry.
     */
    private val allCampaignsCache: RepositoryCache<Result<List<AllCampaignsResponse>>> =
        RepositoryCache(CACHE_SIZE, ReferralRepositoryImpl::class.java.simpleName)
    /**
     * Keyed by ProfileCampaignsIdentifier, so each client code gets its own entry.
     */
    private val campaignsListCache: RepositoryCache<Result<CampaignsListResponse>> =
        RepositoryCache(CACHE_SIZE, ReferralRepositoryImpl::class.java.simpleName)

    /**
     * Clears only these two caches; state in the advice and profile repositories is left alone.
     */
    override fun resetState() {
        allCampaignsCache.clear()
        campaignsListCache.clear()
    }

    override suspend fun hasEligibleCampaign(profileId: String?): Result<Boolean> {
        // The isEligible flag of the first Mgm advice is the answer.
        return runCatching { requireMgmAdvice(profileId).isEligible }
            .recoverCatching {
                // Every failure, including a missing Mgm advice or a failed advice fetch, is
                // replaced by this message, so the original cause is lost.
                if (profileId != null) throw Throwable("No active campaign found for profile with id $profileId")
                throw Throwable("No active campaign found for default profile")
            }
    }

    /**
     * A null profileId reads the default sorted advice list, and first() throws
     * NoSuchElementException when that list has no Mgm advice.
     */
    private suspend fun requireMgmAdvice(profileId: String?): Advice.Mgm = if (profileId != null) {
        adviceRepository.getAdvicesSortedBy(profileId).getOrThrow()
    } else {
        adviceRepository.getAdvicesSorted().getOrThrow()
    }.filterIsInstance<Advice.Mgm>().first()


    /**
     * A failure from hasEligibleCampaign passes through, so a missing Mgm advice gives a failed
     * Result rather than NOT_ELIGIBLE.
     */
    override suspend fun getCampaignType(profileId: String?): Result<ReferralCampaign.Type> = runCatching {
        val hasCampaignEligible = hasEligibleCampaign(profileId).getOrThrow()
        if (hasCampaignEligible) ReferralCampaign.Type.ELIGIBLE else ReferralCampaign.Type.NOT_ELIGIBLE
    }

    /**
     * Steps run in order and the first failure stops the rest; a null profileId fails in
     * requireProfileClientCodeFrom with IllegalArgumentException before any advice lookup.
     */
    override suspend fun getCampaignEligible(profileId: String?): Result<ReferralCampaign.Eligible> = runCatching {
        val allCampaigns = getAllCampaigns().getOrThrow()
        val profileClientCode = requireProfileClientCodeFrom(profileId)
        val campaignList = getCampaignList(profileClientCode).getOrThrow()

        // The find lambda calls requireCampaignIdBy for each campaign it checks, so the advice
        // repository is queried once per element until one matches.
        val page = allCampaigns.find { it.campaignId == requireCampaignIdBy(profileId) }?.page
            ?: throw Throwable("No active campaign found for eligible")

        // The profile detail is fetched a second time here to get the display name.
        campaignList.toReferralCampaignEligibleEntity(
            profileName = requireProfileNameFrom(profileId),
            pageDto = page,
        )
    }

    /**
     * A failed all-campaigns Result passes through unchanged; on an empty list the find lambda
     * never runs, so even a null profileId gives the not-eligible message rather than
     * IllegalArgumentException.
     */
    override suspend fun getCampaignNotEligible(profileId: String?): Result<ReferralCampaign.NotEligible> =
        getAllCampaigns().mapCatching { allCampaigns ->
            allCampaigns.find {
                it.campaignId == requireCampaignIdBy(profileId)
            }?.toReferralCampaignNotEligibleEntity() ?: throw Throwable("No active campaign found for not eligible")
        }

    /**
     * The campaign is matched by the advice's campaign id for profileId; the campaignId argument
     * is only passed on to toBonusDetailEntity together with bonusId.
     */
    override suspend fun getBonusDetail(
        campaignId: String,
        bonusId: String,
        profileId: String,
    ): Result<ReferralBonus.Detail> = runCatching {
        val allCampaigns = getAllCampaigns().getOrThrow()
        val profileClientCode = requireProfileClientCodeFrom(profileId)
        val campaignList = getCampaignList(profileClientCode).getOrThrow()

        // A missing campaign and a campaign whose page or link is null both end in the same
        // message.
        val link = allCampaigns.find { it.campaignId == requireCampaignIdBy(profileId) }?.page?.link
            ?: throw Throwable("No regulation link found")

        campaignList.toBonusDetailEntity(
            campaignId = campaignId,
            bonusId = bonusId,
            regulationUrl = link,
        )
    }

    /**
     * The last lambda checks isSuccess on the fetched Result and is the predicate handed to the
     * cache.
     */
    private suspend fun getAllCampaigns(): Result<List<AllCampaignsResponse>> =
        allCampaignsCache.get(
            AllCampaignsIdentifier,
            DefaultCachePolicy,
            { fetchAllCampaigns() },
            { isSuccess },
        )

    /**
     * Each client code maps to its own key, e.g. client code ABC uses identifier
     * campaignsListForProfile_ABC.
     */
    private suspend fun getCampaignList(profileClientCode: String): Result<CampaignsListResponse> =
        campaignsListCache.get(
            ProfileCampaignsIdentifier(profileClientCode),
            DefaultCachePolicy,
            { fetchCampaignList(profileClientCode) },
            { isSuccess },
        )

    private suspend fun fetchAllCampaigns(): Result<List<AllCampaignsResponse>> {
        // These placeholders remain if the API call throws before a response exists, and they then
        // appear in the error message and code string.
        var requestUrl = "Unknown"
        var statusCode = -1
        return runCatching {
            // Recording the code and URL in also makes them visible to recoverCatching even when a
            // later step fails.
            referralApi.getAllCampaigns().also { response ->
                statusCode = response.code()
                requestUrl = response.getRequestUrl()
            }
        }.mapCatching { response ->
            when (response.isSuccessful) {
                true -> {
                    // A 204 response has no body and is accepted only when Unit fits the expected type
                    val body = if (statusCode == HttpCode.NO_CONTENT) {
                        // Unit is never a List, so for this endpoint a 204 always ends in
                        // NoContentException.
                        if (!List::class.isInstance(Unit)) {
                            throw NoContentException(
                                "Incompatible type ${List::class} with Unit on a 204 No Content response"
                            )
                        }
                        Unit as List<AllCampaignsResponse>
                    } else {
                        // A successful non-204 response with a null body becomes a Communication
                        // DataException that carries the status code.
                        response.body() ?: throw DataException(
                            DataError.Network.Communication,
                            statusCode.toString(),
                            "null body for request ${response.getRequestUrl()}",
                        )
                    }
                    AllCampaignsSuccessBodyHandler.invoke(statusCode, body)
                }
                // For a non-success response, handleRequestFailure gets the no-op error handler
                // and returns the exception that is thrown here.
                false -> throw response.handleRequestFailure(AllCampaignsErrorBodyHandler, statusCode)
            }
        }.recoverCatching { error ->
            if (error is CancellationException) throw error
            // Like cancellation, a NoContentException stays as the failure unchanged; every other
            // error, including the DataException thrown above, goes through toDataException with
            // the URL and status code, e.g. a throw from the API call gives URL Unknown and code
            // -1.
            if (error is NoContentException) throw error
            throw error.toDataException(
                error.toDataError(),
                "Exception when executing request '$requestUrl'",
                statusCode.toString(),
            )
        }
    }

    /**
     * Same flow as fetchAllCampaigns, applied to the campaign list of one client code.
     */
    private suspend fun fetchCampaignList(profileClientCode: String): Result<CampaignsListResponse> {
        var requestUrl = "Unknown"
        var statusCode = -1
        return runCatching {
            referralApi.getCampaignsList(profileClientCode).also { response ->
                statusCode = response.code()
                requestUrl = response.getRequestUrl()
            }
        }.mapCatching { response ->
            when (response.isSuccessful) {
                true -> {
                    // A 204 response has no body and is accepted only when Unit fits the expected type
                    val body = if (statusCode == HttpCode.NO_CONTENT) {
                        if (!CampaignsListResponse::class.isInstance(Unit)) {
                            throw NoContentException(
                                "Incompatible type ${CampaignsListResponse::class} with Unit on a 204 No Content response"
                            )
                        }
                        Unit as CampaignsListResponse
                    } else {
                        response.body() ?: throw DataException(
                            DataError.Network.Communication,
                            statusCode.toString(),
                            "null body for request ${response.getRequestUrl()}",
                        )
                    }
                    CampaignsListSuccessBodyHandler.invoke(statusCode, body)
                }
                false -> throw response.handleRequestFailure(CampaignsListErrorBodyHandler, statusCode)
            }
        }.recoverCatching { error ->
            if (error is CancellationException) throw error
            // NoContentException and cancellation are kept as the failure; other errors become a
            // DataException tagged with requestUrl and statusCode.
            if (error is NoContentException) throw error
            throw error.toDataException(
                error.toDataError(),
                "Exception when executing request '$requestUrl'",
                statusCode.toString(),
            )
        }
    }

    /**
     * A null profileId fails here, unlike requireMgmAdvice, which switches to getAdvicesSorted for
     * null.
     */
    private suspend fun requireCampaignIdBy(profileId: String?) = adviceRepository.getAdvicesSortedBy(requireNotNull(profileId))
        .getOrThrow()
        .filterIsInstance<Advice.Mgm>()
        .first()
        .idCampaign


    /**
     * requireNotNull throws IllegalArgumentException for a null profileId before any profile
     * fetch.
     */
    private suspend fun requireProfileNameFrom(profileId: String?) = profileRepository
        .getProfileDetail(requireNotNull(profileId))
        .getOrThrow()
        .displayName

    /**
     * Same profile fetch as requireProfileNameFrom, read for clientCode, which keys the
     * campaign-list cache and the API call.
     */
    private suspend fun requireProfileClientCodeFrom(profileId: String?) = profileRepository
        .getProfileDetail(requireNotNull(profileId))
        .getOrThrow()
        .clientCode

    private companion object {
        /**
         * Passed to both caches as their size argument.
         */
        const val CACHE_SIZE = 10
        /**
         * Five minutes, which is 300000 ms of durationValidityInMillis for both key types.
         */
        const val CACHE_DURATION_MINUTES = 5L

        /**
         * Created once with the companion object, so its random 20-character identifier stays the
         * same for the life of the process and all profiles share one entry.
         */
        private val AllCampaignsIdentifier = object : Cacheable {
            override val identifier = generateRandomAlphaNumeric(20)
            override val durationValidityInMillis = TimeUnit.MINUTES.toMillis(CACHE_DURATION_MINUTES)
        }

        /**
         * As a data class, two instances with the same client code are equal, so repeated lookups
         * for one client use the same key.
         */
        data class ProfileCampaignsIdentifier(val profileClientCode: String) : Cacheable {
            override val identifier = "campaignsListForProfile_$profileClientCode"
            override val durationValidityInMillis = TimeUnit.MINUTES.toMillis(CACHE_DURATION_MINUTES)
        }
    }
}
