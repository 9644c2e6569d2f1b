/*
 * Loads meter-reading data for supply contracts and submits self-readings, turning API responses
 * into domain entities. Most public calls switch to the IO dispatcher, resolve the current profile
 * id inside runRequestCatching, call SupplyMeterReadingsApi, then map the response inside
 * mapCatching, so exceptions from either stage end up in the returned Result. The three
 * reading-list calls fail an empty list with a no-data error when business continuity is enabled.
 * Sending readings first fetches the last reading for the same meter, and the legacy list chooses
 * its service type from the contract detail.
 */
package it.eldato.app.data.repository.supplies

import android.content.Context
import com.ey.androidutils.network.runRequestCatching
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.data.R
import it.eldato.app.data.source.remote.api.SupplyMeterReadingsApi
import it.eldato.app.data.source.remote.dto.supplies.meterreadings.toEntity
import it.eldato.app.data.source.remote.dto.supplies.meterreadings.toRequest
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.dataaccess.repository.profile.ProfileRepository
import it.eldato.app.dataaccess.repository.supplies.SuppliesRepository
import it.eldato.app.dataaccess.repository.supplies.SupplyMetersRepository
import it.eldato.app.entity.businessContinuity.BusinessContinuityNoDataException
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.meterreadings.LastMeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReadingPayload
import it.eldato.app.entity.supply.meterreadings.MeterReadingPeriod
import it.eldato.app.entity.supply.meterreadings.SelfReadingMeters
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All dependencies are injected and held as read-only fields; the application context is only used
 * to read the business-continuity no-data string.
 */
class SupplyMetersRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val supplyMeterReadingsApi: SupplyMeterReadingsApi,
    private val profileRepository: ProfileRepository,
    private val supplyRepository: SuppliesRepository,
    private val businessContinuityRepository: BusinessContinuityRepository,
) : SupplyMetersRepository {

    override suspend fun getElectricityMeterReadingList(
        contractNumber: String,
        pod: String,
    ): Result<List<MeterReading.Electricity>> = withContext(Dispatchers.IO) {
        runRequestCatching {
            // getOrThrow is inside the request block, so a failed profile lookup fails the whole
            // Result before any meter API call is made.
            val profileId = profileRepository.getCurrentProfile().getOrThrow().id
            return@runRequestCatching supplyMeterReadingsApi.getElectricityMeterReadingList(
                profileId = profileId,
                pod = pod,
                contractNumber = contractNumber,
            )
        }.mapCatching { response ->
            validateForBusinessContinuity(response.list)
            // Reached only when the list is non-empty or business continuity is disabled.
            response.toEntity()
        }
    }

    override suspend fun getGasMeterReadingList(
        contractNumber: String,
        pdr: String,
    ): Result<List<MeterReading.Gas>> = withContext(Dispatchers.IO) {
        runRequestCatching {
            // The status result is not used here.
            getMeterReadingsStatus()

            val profileId = profileRepository.getCurrentProfile().getOrThrow().id
            return@runRequestCatching supplyMeterReadingsApi.getGasMeterReadingList(
                profileId = profileId,
                pdr = pdr,
                contractNumber = contractNumber,
            )
        }.mapCatching { response ->
            validateForBusinessContinuity(response.list)
            response.toEntity()
        }
    }

    override suspend fun getLegacyMeterReadingList(contractNumber: String): Result<List<MeterReading>> =
        withContext(Dispatchers.IO) {
            runRequestCatching {
                val profileId = profileRepository.getCurrentProfile().getOrThrow().id
                // The UnsupportedOperationException for electricity or gas contracts is thrown
                // inside this block, before the API call, so no legacy request is sent for those
                // contracts.
                val serviceType = getLegacyServiceType(contractNumber)
                return@runRequestCatching supplyMeterReadingsApi.getLegacyMeterReadingList(
                    profileId = profileId,
                    type = serviceType,
                    contractNumber = contractNumber,
                )
            }.mapCatching { response ->
                validateForBusinessContinuity(response.list)
                response.toEntity()
            }
        }

    /**
     * Maps the contract detail to the legacy API service type, so a water contract yields WATER.
     * The contract-detail request runs on every legacy list call, and a failed detail lookup is
     * rethrown by getOrThrow.
     */
    private suspend fun getLegacyServiceType(
        contractNumber: String,
    ): SupplyMeterReadingsApi.LegacyMeterReadingListServiceType {
        val detail: Supply.Detail = supplyRepository.getSupplyContractDetail(contractNumber).getOrThrow()
        return when (detail) {
            is Supply.Type.Water -> SupplyMeterReadingsApi.LegacyMeterReadingListServiceType.WATER
            is Supply.Type.Heating -> SupplyMeterReadingsApi.LegacyMeterReadingListServiceType.HEATING
            is Supply.Type.Environment -> SupplyMeterReadingsApi.LegacyMeterReadingListServiceType.ENVIRONMENT
            is Supply.Type.Electricity, is Supply.Type.Gas ->
                throw UnsupportedOperationException("Cannot getLegacyMeterReadingList for Electricity and Gas supplies")
        }
    }

    override suspend fun getLastMeterReading(contractNumber: String, meterId: String): Result<LastMeterReading> =
        withContext(Dispatchers.IO) {
            runRequestCatching {
                val profileId = profileRepository.getCurrentProfile().getOrThrow().id
                return@runRequestCatching supplyMeterReadingsApi.getSupplyContractLastMeterReading(
                    profileId = profileId,
                    contractNumber = contractNumber,
                    meterId = meterId,
                )
            }.mapCatching { response ->
                val detail: Supply = supplyRepository.getSupplyContractDetail(contractNumber).getOrThrow()
                response.toEntity(detail)
            }
        }

    override suspend fun sendMeterReadingsForSupplyContract(payload: MeterReadingPayload): Result<Unit> =
        withContext(Dispatchers.IO) {
            runRequestCatching {
                val profileId = profileRepository.getCurrentProfile().getOrThrow().id
                val meterId = payload.meterId
                val contractNumber = payload.contractNumber

                // The request is built from the payload plus the meter's last reading, so a send
                // costs a last-reading call and a contract-detail call before the send itself. If
                // either fails, getOrThrow aborts here and nothing is sent.
                val lastMeterReading = getLastMeterReading(contractNumber, meterId).getOrThrow()
                val request = payload.toRequest(lastMeterReading)

                // The following mapCatching with an empty block drops the response body, so
                // callers only learn success or failure.
                return@runRequestCatching supplyMeterReadingsApi.sendMeterReadings(
                    profileId = profileId,
                    request = request,
                )
            }.mapCatching { }
        }

    override suspend fun getMeterReadingPeriods(contractNumber: String): Result<List<MeterReadingPeriod>> =
        withContext(Dispatchers.IO) {
            runRequestCatching {
                val profileId = profileRepository.getCurrentProfile().getOrThrow().id
                return@runRequestCatching supplyMeterReadingsApi.getMeterReadingPeriods(
                    profileId = profileId,
                    contractNumber = contractNumber,
                )
            }.mapCatching { response ->
                response.toEntity()
            }
        }

    /**
     * Unlike the other public calls, this one does not switch to Dispatchers.IO and runs on the
     * caller's dispatcher. The status request fails first; only after it succeeds are the profile
     * name and profile count loaded.
     */
    override suspend fun getMeterReadingsStatus(): Result<SelfReadingMeters> = runCatching {
        val meterList = runRequestCatching {
            val profileId = profileRepository.getCurrentProfile().getOrThrow().id

            return@runRequestCatching supplyMeterReadingsApi.getMeterReadingStatus(profileId)
        }.getOrThrow()

        // The current profile is fetched a second time here, separately from the lookup inside the
        // request block.
        val name = profileRepository.getCurrentProfile().getOrThrow().displayName

        // True only for two or more profiles, e.g. 2 profiles give true and 1 gives false.
        val moreThanOne = profileRepository.getProfileList().getOrThrow().size > 1

        return@runCatching meterList.toEntity(name, moreThanOne)
    }

    private fun getBusinessContinuityNoDataMessage(): String =
        appContext.getString(R.string.business_continuity_selfreading_no_data_error)

    /**
     * When business continuity is enabled, an empty list fails with a localized no-data message.
     */
    private fun validateForBusinessContinuity(list: List<*>) {
        // Both conditions must hold: an empty list with business continuity disabled passes and
        // maps to an empty entity list, and a non-empty list always passes.
        if (list.isEmpty() && businessContinuityRepository.isEnabled()) {
            throw BusinessContinuityNoDataException(getBusinessContinuityNoDataMessage())
        }
    }

    /**
     * The class keeps no mutable state, so there is nothing to reset.
     */
    override fun resetState() {}
}
