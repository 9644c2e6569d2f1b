/*
 * Serves supply lists, contract details and consumption data for the current or a given profile by
 * calling two remote APIs and mapping their DTOs into entity types. Supply lists for the current
 * profile, contract details and contract consumptions go through three RepositoryCache instances
 * keyed by profile id or contract number, each entry valid for five minutes, and resetState
 * empties all three. Each fetch runs on Dispatchers.IO, resolves the current profile id where the
 * API needs it, issues the request inside runRequestCatching and converts the response with
 * mapCatching. Consumption mapping also needs the contract detail, so it reads through the detail
 * cache as well.
 */
package it.eldato.app.data.repository.supply

import android.content.Context
import com.ey.androidutils.data.cache.RepositoryCache
import com.ey.androidutils.network.runRequestCatching
import com.ey.utils.cache.Cacheable
import com.ey.utils.cache.DefaultCachePolicy
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.data.R
import it.eldato.app.data.repository.BaseRepositoryImpl
import it.eldato.app.data.repository.labelTranscoding.LabelTranscodingRepository
import it.eldato.app.data.source.remote.api.SuppliesApi
import it.eldato.app.data.source.remote.api.SupplyConsumptionsApi
import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyEnvironmentTcpConsumptionYearDef
import it.eldato.app.data.source.remote.dto.supplies.toContractDetailEntity
import it.eldato.app.data.source.remote.dto.supplies.toEntity
import it.eldato.app.data.source.remote.dto.supplies.consumption.toEntity
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.dataaccess.repository.supply.SupplyRepository
import it.eldato.app.entity.businessContinuity.BusinessContinuityNoDataException
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyListFilterPayload
import it.eldato.app.entity.supply.applyFilter
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpAnnualConsumptions
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpConsumptionYear
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpEquipment
import it.eldato.app.entity.supply.filterActivating
import it.eldato.app.entity.supply.findActivatingSupply
import it.eldato.app.entity.supply.sorted
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The application Context is only used to read a localized error string, and the two APIs split
 * supply data from consumption data.
 */
class SupplyRepositoryImpl @Inject constructor(
    @ApplicationContext
    private val appContext: Context,
    private val suppliesApi: SuppliesApi,
    private val suppliesConsumptionsApi: SupplyConsumptionsApi,
    private val currentProfileRepository: CurrentProfileRepository,
    private val labelTranscodingRepository: LabelTranscodingRepository,
    businessContinuityRepository: BusinessContinuityRepository
) : BaseRepositoryImpl(businessContinuityRepository), SupplyRepository {

    private companion object {
        @Deprecated("Currently unused: evaluate re-adding it")
        const val CACHE_SIZE = 10

        /**
         * Cache key for one contract's detail: contract "A1" gives identifier
         * "supplyContractDetail_A1", valid for 5 minutes, that is 300000 ms.
         */
        data class CacheableSupplyContractDetail(val contractNumber: String) : Cacheable {
            override val identifier: String = "supplyContractDetail_$contractNumber"
            override val durationValidityInMillis = TimeUnit.MINUTES.toMillis(5)
        }

        /**
         * The key uses the profile id, so each profile gets its own cached list entry.
         */
        data class CacheableSupplyListForProfile(val profileId: String) : Cacheable {
            override val identifier: String = "supplyListForProfile_$profileId"
            override val durationValidityInMillis = TimeUnit.MINUTES.toMillis(5)
        }

        /**
         * This uses the same contract number as the detail key, but a different prefix keeps the
         * two entries apart.
         */
        data class CacheableSupplyConsumptions(val contractNumber: String) : Cacheable {
            override val identifier: String = "supplyConsumptions_$contractNumber"
            override val durationValidityInMillis = TimeUnit.MINUTES.toMillis(5)
        }
    }

    /**
     * All three caches share the class simple name as their second argument and hold Result
     * values, so a cached entry is a whole success or failure.
     */
    private val cacheContractDetails: RepositoryCache<Result<Supply.Detail>> =
        RepositoryCache(CACHE_SIZE, SupplyRepositoryImpl::class.java.simpleName)

    private val cacheSupplies: RepositoryCache<Result<List<Supply.Plain>>> =
        RepositoryCache(CACHE_SIZE, SupplyRepositoryImpl::class.java.simpleName)

    private val cacheSupplyConsumptions: RepositoryCache<Result<SupplyConsumptions>> =
        RepositoryCache(CACHE_SIZE, SupplyRepositoryImpl::class.java.simpleName)

    /**
     * Once cleared, the next call to any cached getter has to fetch again from the API.
     */
    override fun resetState() {
        cacheContractDetails.clear()
        cacheSupplies.clear()
        cacheSupplyConsumptions.clear()
    }

    override suspend fun getSupplyListForProfile(
        profileId: String,
        filter: SupplyListFilterPayload?
    ): Result<List<Supply.Plain>> {
        // This calls the fetch directly, not cacheSupplies, so every call hits the API even for
        // the current profile.
        val all = fetchSupplyListForProfile(profileId)
        return if (all.isSuccess) {
            // A throwing filter becomes a failure here instead of escaping, and a failed fetch is
            // passed through unchanged.
            runCatching {
                all.getOrThrow().applyFilter(filter)
            }
        } else {
            all
        }
    }

    override suspend fun getSupplyListForCurrentProfile(filter: SupplyListFilterPayload?): Result<List<Supply.Plain>> {
        // This resolves to the private cached overload with no parameters, so repeated filtered
        // calls within five minutes reuse one network result.
        val all = getSupplyListForCurrentProfile()
        return if (all.isSuccess) {
            runCatching {
                all.getOrThrow().applyFilter(filter)
            }
        } else {
            all
        }
    }

    /**
     * The block after get receives the fetched Result and answers isSuccess for it. getOrThrow
     * inside runCatching then turns a stored failure back into a failed Result for the caller.
     */
    override suspend fun getSupplyContractDetail(contractNumber: String): Result<Supply.Detail> = runCatching {
        cacheContractDetails.get(
            CacheableSupplyContractDetail(contractNumber),
            DefaultCachePolicy,
            { fetchSupplyContractDetail(contractNumber) }
        ) {
            isSuccess
        }.getOrThrow()
    }

    override suspend fun getSupplyActivatingDetail(activationRequestId: String): Result<Supply.Plain.Activating> {
        return withContext(Dispatchers.IO) {
            runCatching {
                // This reuses the cached current-profile list, so an activation lookup costs no
                // extra request while the entry is valid.
                getSupplyListForCurrentProfile().getOrThrow().findActivatingSupply(activationRequestId)
            }
        }
    }

    override suspend fun getSupplyActivatingListForCurrentProfile(): Result<List<Supply.Plain.Activating>> {
        return withContext(Dispatchers.IO) {
            runCatching {
                getSupplyListForCurrentProfile().getOrThrow().filterActivating()
            }
        }
    }

    /**
     * This is the same cache pattern as the contract detail, keyed by contract number.
     */
    override suspend fun getSupplyContractConsumptions(contractNumber: String): Result<SupplyConsumptions> = runCatching {
        cacheSupplyConsumptions.get(
            CacheableSupplyConsumptions(contractNumber),
            DefaultCachePolicy,
            { fetchSupplyContractConsumptions(contractNumber) }
        ) {
            isSuccess
        }.getOrThrow()
    }

    override suspend fun getSupplyContractEnvironmentTcpConsumptions(
        contractNumber: String,
        period: SupplyEnvironmentTcpConsumptionYear
    ): Result<SupplyEnvironmentTcpAnnualConsumptions> {
        return withContext(Dispatchers.IO) {
            runRequestCatching {
                // The check runs before the profile lookup and before any request, so
                // business-continuity mode never reaches the network for this data.
                if (isBusinessContinuityEnabled()) {
                    throw BusinessContinuityNoDataException(
                        description = appContext.getString(R.string.business_continuity_selfreading_no_data_error)
                    )
                }
                // A missing current profile throws here, inside runRequestCatching, instead of
                // sending a request with no profile id.
                val profileId = currentProfileRepository.getCurrentProfile().getOrThrow().id
                return@runRequestCatching suppliesConsumptionsApi.getContractEnvironmentTcpConsumptions(
                    profileId = profileId,
                    contractNumber = contractNumber,
                    year = SupplyEnvironmentTcpConsumptionYearDef.fromEntity(period)
                )
            }.mapCatching { response ->
                return@mapCatching response.toEntity()
            }
        }
    }

    override suspend fun getSupplyContractEnvironmentTcpEquipments(
        contractNumber: String
    ): Result<List<SupplyEnvironmentTcpEquipment>> {
        return withContext(Dispatchers.IO) {
            runRequestCatching {
                // Unlike the consumptions call above, no business-continuity check comes before
                // this request.
                val profileId = currentProfileRepository.getCurrentProfile().getOrThrow().id
                return@runRequestCatching suppliesConsumptionsApi.getContractEnvironmentTcpEquipments(
                    profileId = profileId,
                    contractNumber = contractNumber
                )
            }.mapCatching { response ->
                return@mapCatching response.toEntity(labelTranscodingRepository::getValue)
            }
        }
    }

    /**
     * Supply.Detail is returned where Supply.Contract is declared, so the detail is a Contract.
     * Going through getSupplyContractDetail means the detail cache is read first.
     */
    private suspend fun requireContract(contractNumber: String): Supply.Contract =
        getSupplyContractDetail(contractNumber).getOrThrow()

    /**
     * The profile id is resolved on every call, so after a profile switch the call reads a
     * different cache key instead of the old profile's list.
     */
    private suspend fun getSupplyListForCurrentProfile(): Result<List<Supply.Plain>> = runCatching {
        val profileId = currentProfileRepository.getCurrentProfile().getOrThrow().id
        cacheSupplies.get(
            CacheableSupplyListForProfile(profileId),
            DefaultCachePolicy,
            { fetchSupplyListForProfile(profileId) }
        ) {
            // A failed fetch is handed back as a failed Result, so callers such as the
            // activating-supply methods fail through their own getOrThrow.
            isSuccess
        }.getOrThrow()
    }

    private suspend fun fetchSupplyListForProfile(profileId: String): Result<List<Supply.Plain>> {
        return withContext(Dispatchers.IO) {
            runRequestCatching {
                // apiMode comes from BaseRepositoryImpl and is sent with the list, detail and
                // consumption requests, but not with the TCP requests.
                return@runRequestCatching suppliesApi.getSupplyList(
                    apiMode = apiMode,
                    profileId = profileId
                )
            }.mapCatching { response ->
                return@mapCatching response.toEntity(
                    labelTranscodingRepository::getValue,
                    labelTranscodingRepository::getSubValue
                ).sorted()
            }
        }
    }

    /**
     * This is only reached on a cache miss in getSupplyContractDetail.
     */
    private suspend fun fetchSupplyContractDetail(contractNumber: String): Result<Supply.Detail> {
        return withContext(Dispatchers.IO) {
            runRequestCatching {
                val profileId = currentProfileRepository.getCurrentProfile().getOrThrow().id
                return@runRequestCatching suppliesApi.getSupplyDetail(
                    apiMode = apiMode,
                    profileId = profileId,
                    contractNumber = contractNumber
                )
            }.mapCatching { response ->
                return@mapCatching response.toContractDetailEntity()
            }
        }
    }

    private suspend fun fetchSupplyContractConsumptions(contractNumber: String): Result<SupplyConsumptions> {
        return withContext(Dispatchers.IO) {
            runRequestCatching {
                val profileId = currentProfileRepository.getCurrentProfile().getOrThrow().id
                return@runRequestCatching suppliesConsumptionsApi.getContractConsumptions(
                    apiMode = apiMode,
                    profileId = profileId,
                    contractNumber = contractNumber
                )
            }.mapCatching { response ->
                return@mapCatching response.toEntity(requireContract(contractNumber))
            }
        }
    }
}
