/*
 * Loads a profile's supplies, contract details and consumption data from remote APIs and maps the
 * replies to domain entities. Supply lists keyed by profile id and contract details keyed by
 * contract number sit in two in-memory caches of up to 50 entries each, each entry valid for five
 * minutes, and resetState empties both. Most requests first read the current profile and choose an
 * ApiMode from whether business continuity is enabled. Network work runs on Dispatchers.IO, and
 * errors come back as failed Result values rather than being thrown.
 */
package it.eldato.app.data.repository.supplies

import android.content.Context

import com.ey.androidutils.data.cache.RepositoryCache
import com.ey.androidutils.network.runRequestCatching
import com.ey.utils.cache.Cacheable
import com.ey.utils.cache.DefaultCachePolicy

import dagger.hilt.android.qualifiers.ApplicationContext

import it.eldato.app.data.R
import it.eldato.app.data.repository.labelTranscoding.LabelTranscodingRepository
import it.eldato.app.data.source.remote.api.SuppliesApi
import it.eldato.app.data.source.remote.api.SupplyConsumptionsApi
import it.eldato.app.data.source.remote.dto.common.definitions.ApiMode
import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyEnvironmentTcpConsumptionYearDef
import it.eldato.app.data.source.remote.dto.supplies.toContractDetailEntity
import it.eldato.app.data.source.remote.dto.supplies.toEntity
import it.eldato.app.data.source.remote.dto.supplies.consumption.toEntity
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.dataaccess.repository.profile.ProfileRepository
import it.eldato.app.dataaccess.repository.supplies.SuppliesRepository
import it.eldato.app.entity.businessContinuity.BusinessContinuityNoDataException
import it.eldato.app.entity.common.error.NoDataException
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyListFilterPayload
import it.eldato.app.entity.supply.applyFilter
import it.eldato.app.entity.supply.filterActivating
import it.eldato.app.entity.supply.findActivatingSupply
import it.eldato.app.entity.supply.sorted
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpAnnualConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpConsumptionYear
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpEquipment

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SuppliesRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val suppliesApi: SuppliesApi,
    private val suppliesConsumptionsApi: SupplyConsumptionsApi,
    private val profileRepository: ProfileRepository,
    private val labelTranscodingRepository: LabelTranscodingRepository,
    private val businessContinuityRepository: BusinessContinuityRepository,
) : SuppliesRepository {
    /**
     * Cache keys: each key builds its identifier from its argument, so every contract or profile
     * gets its own entry, and that entry expires five minutes after it is stored.
     */
    private companion object {
        const val CACHE_SIZE = 50
        data class CacheableSupplyContractDetail(
            val contractNumber: String,
        ) : Cacheable {
            override val identifier = "supplyContractDetail_$contractNumber"
            override val durationValidityInMillis = TimeUnit.MINUTES.toMillis(5)
        }

        data class CacheableSupplyListForProfile(
            val profileId: String,
        ) : Cacheable {
            override val identifier = "supplyListForProfile_$profileId"
            override val durationValidityInMillis = TimeUnit.MINUTES.toMillis(5)
        }
    }

    /**
     * Holds the whole Result, so the isSuccess lambdas passed to get can tell the cache whether a
     * fetched value was a success.
     */
    private val cacheContracts = RepositoryCache<Result<Supply.Detail>>(
        size = CACHE_SIZE,
        logTag = "SuppliesRepositoryImpl",
    )
    private val cacheSupplies = RepositoryCache<Result<List<Supply.Plain>>>(
        size = CACHE_SIZE,
        logTag = "SuppliesRepositoryImpl",
    )

    /**
     * Clears both caches, so the next read of any contract or supply list goes back to the
     * network.
     */
    override fun resetState() {
        cacheContracts.clear()
        cacheSupplies.clear()
    }

    /**
     * Calls fetchSupplyListForProfile directly rather than going through cacheSupplies, so every
     * call makes a request for the given profile. The filter applies only to a successful list,
     * and any exception it throws becomes a failure.
     */
    override suspend fun getSupplyListForProfile(
        profileId: String,
        filter: SupplyListFilterPayload,
    ): Result<List<Supply.Plain>> {
        return fetchSupplyListForProfile(profileId)
            .mapCatching { supplies -> supplies.applyFilter(filter) }
    }

    /**
     * Uses the cached list of the current profile and then narrows it. Filtering always runs on a
     * copy taken from the cached Result, so the stored list itself is never filtered.
     */
    override suspend fun getSupplyListForCurrentProfile(
        filter: SupplyListFilterPayload,
    ): Result<List<Supply.Plain>> {
        return getSupplyListForCurrentProfile()
            .mapCatching { supplies -> supplies.applyFilter(filter) }
    }

    /**
     * Reads through cacheContracts: on a miss or an expired entry, fetchSupplyContractDetail runs.
     * getOrThrow turns a failed Result from the cache back into an exception, and the outer
     * runCatching wraps it again, so callers always get a Result.
     */
    override suspend fun getSupplyContractDetail(contractNumber: String): Result<Supply.Detail> {
        return runCatching {
            cacheContracts.get(
                key = CacheableSupplyContractDetail(contractNumber),
                policy = DefaultCachePolicy,
                fetchAction = { fetchSupplyContractDetail(contractNumber) },
                isSuccess = { result -> result.isSuccess },
            ).getOrThrow()
        }
    }

    /**
     * Looks up the activation request in the current profile's cached supply list. Any exception
     * thrown by findActivatingSupply, or by loading the list, becomes a failed Result.
     */
    override suspend fun getSupplyActivatingDetail(activationRequestId: String): Result<Supply.Plain.Activating> {
        return withContext(Dispatchers.IO) {
            runCatching {
                getSupplyListForCurrentProfile()
                    .getOrThrow()
                    .findActivatingSupply(activationRequestId)
            }
        }
    }

    /**
     * Keeps only the supplies that are still being activated, taken from the current profile's
     * cached list.
     */
    override suspend fun getSupplyActivatingListForCurrentProfile(): Result<List<Supply.Plain.Activating>> {
        return withContext(Dispatchers.IO) {
            runCatching {
                getSupplyListForCurrentProfile()
                    .getOrThrow()
                    .filterActivating()
            }
        }
    }

    /**
     * Fetches consumptions for the current profile in the API mode that matches business
     * continuity. Mapping them also needs the contract detail, which requireContract takes from
     * the cache or fetches, so if the detail fails the whole result fails even when the
     * consumption request succeeded.
     */
    override suspend fun getSupplyContractConsumptions(contractNumber: String): Result<SupplyConsumptions> {
        return withContext(Dispatchers.IO) {
            runRequestCatching {
                val currentProfile = profileRepository.getCurrentProfile().getOrThrow()
                val businessContinuityEnabled = businessContinuityRepository.isEnabled
                val apiMode = ApiMode.get(businessContinuityEnabled)
                suppliesConsumptionsApi.getContractConsumptions(
                    mode = apiMode,
                    profileId = currentProfile.id,
                    contractNumber = contractNumber,
                )
            }.mapCatching { consumptions ->
                consumptions.toEntity(contract = requireContract(contractNumber))
            }
        }
    }

    /**
     * Unlike the other requests, this one passes no ApiMode and refuses to run at all while
     * business continuity is enabled.
     */
    override suspend fun getSupplyContractEnvironmentTcpConsumptions(
        contractNumber: String,
        period: SupplyEnvironmentTcpConsumptionYear,
    ): Result<SupplyEnvironmentTcpAnnualConsumptions> {
        return withContext(Dispatchers.IO) {
            runRequestCatching {
                // No environment consumption data is served while business continuity mode is active
                val businessContinuityEnabled = businessContinuityRepository.isEnabled
                if (businessContinuityEnabled) {
                    // The message is read from string resources via the application context, so it
                    // is shown in the device language.
                    throw BusinessContinuityNoDataException(
                        appContext.getString(R.string.business_continuity_selfreading_no_data_error)
                    )
                }

                val currentProfile = profileRepository.getCurrentProfile().getOrThrow()
                suppliesConsumptionsApi.getContractEnvironmentTcpConsumptions(
                    profileId = currentProfile.id,
                    contractNumber = contractNumber,
                    period = SupplyEnvironmentTcpConsumptionYearDef.fromEntity(period),
                )
            }.mapCatching { consumptions ->
                if (consumptions.wasteDisposalList.isEmpty()) {
                    throw NoDataException()
                }
                consumptions.toEntity()
            }
        }
    }

    /**
     * Equipment labels are passed through labelTranscodingRepository while mapping, and the
     * request itself has no ApiMode or business-continuity check.
     */
    override suspend fun getSupplyContractEnvironmentTcpEquipments(
        contractNumber: String,
    ): Result<List<SupplyEnvironmentTcpEquipment>> {
        return withContext(Dispatchers.IO) {
            runRequestCatching {
                val currentProfile = profileRepository.getCurrentProfile().getOrThrow()
                suppliesConsumptionsApi.getEnvironmentTcpEquipments(
                    profileId = currentProfile.id,
                    contractNumber = contractNumber,
                )
            }.mapCatching { equipments ->
                equipments.toEntity(
                    labelTranscodingRepository::transcode,
                )
            }
        }
    }

    /**
     * Converts the cached contract detail into a Supply.Contract, or throws its failure so that
     * the caller's mapCatching turns it into a failed Result.
     */
    private suspend fun requireContract(contractNumber: String): Supply.Contract {
        return getSupplyContractDetail(contractNumber).getOrThrow()
    }

    /**
     * Keyed by the current profile's id, so switching profile reads a different cache entry. If
     * reading the profile fails, the cache is never touched.
     */
    private suspend fun getSupplyListForCurrentProfile(): Result<List<Supply.Plain>> {
        return runCatching {
            val currentProfile = profileRepository.getCurrentProfile().getOrThrow()
            cacheSupplies.get(
                key = CacheableSupplyListForProfile(currentProfile.id),
                policy = DefaultCachePolicy,
                fetchAction = { fetchSupplyListForProfile(currentProfile.id) },
                isSuccess = { result -> result.isSuccess },
            ).getOrThrow()
        }
    }

    /**
     * Reads the business-continuity flag on each fetch, so the mode can differ between a cached
     * list and a fresh one. The same transcode function is passed for both label parameters of
     * toEntity, and the mapped list is sorted before it is returned or cached.
     */
    private suspend fun fetchSupplyListForProfile(profileId: String): Result<List<Supply.Plain>> {
        return withContext(Dispatchers.IO) {
            runRequestCatching {
                val businessContinuityEnabled = businessContinuityRepository.isEnabled
                val apiMode = ApiMode.get(businessContinuityEnabled)
                suppliesApi.getSupplyList(
                    mode = apiMode,
                    profileId = profileId,
                )
            }.mapCatching { supplies ->
                supplies.toEntity(
                    labelTranscodingRepository::transcode,
                    labelTranscodingRepository::transcode,
                ).sorted()
            }
        }
    }

    /**
     * Cache-miss loader for getSupplyContractDetail. It uses the current profile at fetch time, so
     * the cache key holds only the contract number and not the profile.
     */
    private suspend fun fetchSupplyContractDetail(contractNumber: String): Result<Supply.Detail> {
        return withContext(Dispatchers.IO) {
            runRequestCatching {
                val currentProfile = profileRepository.getCurrentProfile().getOrThrow()
                val businessContinuityEnabled = businessContinuityRepository.isEnabled
                val apiMode = ApiMode.get(businessContinuityEnabled)
                suppliesApi.getSupplyDetail(
                    mode = apiMode,
                    profileId = currentProfile.id,
                    contractNumber = contractNumber,
                )
            }.mapCatching { supplyDto ->
                supplyDto.toContractDetailEntity()
            }
        }
    }
}
