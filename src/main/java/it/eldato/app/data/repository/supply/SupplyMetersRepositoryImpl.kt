/*
 * Turns the user's supply contracts into meter data by combining the meter-readings API with the
 * current profile, the supply contract details and the business continuity flag. Almost every
 * method reads the current profile, which must be a Plain profile, and passes its id to an API
 * call on the IO dispatcher. It then maps the response body to an entity inside mapCatching, so
 * mapping errors also come back as a failed Result. The reading-list methods reject empty lists
 * while business continuity is enabled. Sending readings chains the active meter lookup and the
 * last reading lookup before the request is built.
 */
package it.eldato.app.data.repository.supply

import android.content.Context
import com.ey.androidutils.network.runRequestCatching
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.data.R
import it.eldato.app.data.source.remote.api.SupplyMeterReadingsApi
import it.eldato.app.data.source.remote.dto.supplies.meterreadings.toEntity
import it.eldato.app.data.source.remote.dto.supplies.meterreadings.toRequest
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.dataaccess.repository.profile.ProfileRepository
import it.eldato.app.dataaccess.repository.supply.SupplyMetersRepository
import it.eldato.app.dataaccess.repository.supply.SupplyRepository
import it.eldato.app.entity.businessContinuity.BusinessContinuityNoDataException
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.entity.supply.meter.MeterNotFoundException
import it.eldato.app.entity.supply.meterreadings.LastMeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReadingPayload
import it.eldato.app.entity.supply.meterreadings.MeterReadingPeriod
import it.eldato.app.entity.supply.meterreadings.SuppliesSelfReading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SupplyMetersRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val supplyMeterReadingsApi: SupplyMeterReadingsApi,
    private val currentProfileRepository: CurrentProfileRepository,
    private val profileRepository: ProfileRepository,
    private val supplyRepository: SupplyRepository,
    private val businessContinuityRepository: BusinessContinuityRepository,
) : SupplyMetersRepository {

    /**
     * Uses plain runCatching and no IO dispatcher, because it only reads contract details through
     * SupplyRepository; a missing or inactive meter becomes a failed Result holding
     * MeterNotFoundException.
     */
    override suspend fun getActiveMeter(contractNumber: String): Result<Meter> = runCatching {
        // Unactive is tested before WithMeters, so an inactive detail fails with its own message
        // even if it also matches the later branch.
        when (val supply = supplyRepository.getSupplyContractDetail(contractNumber).getOrThrow()) {
            is Supply.Detail.Unactive -> throw MeterNotFoundException("No meter active found (unactive supply)")
            is Supply.WithMeters -> {
                supply.activeMeter ?: throw MeterNotFoundException("no meter active found")
            }

            else -> {
                // Any other supply kind fails with UnsupportedOperationException rather than
                // MeterNotFoundException, so callers can tell "no meter" apart from "meters not
                // supported".
                throw UnsupportedOperationException("Supply contract $supply does not support meters")
            }
        }
    }

    override suspend fun getElectricityMeterReadingList(
        contractNumber: String,
        pod: String,
    ): Result<List<MeterReading.Electricity>> = withContext(Dispatchers.IO) {
        runRequestCatching {
            // The cast assumes the current profile is Plain; any other profile type throws
            // ClassCastException inside the request block.
            val currentProfile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
            supplyMeterReadingsApi.getElectricityMeterReadingList(
                currentProfile.id, pod, contractNumber
            )
        }.mapCatching { body ->
            body.list.validateForBusinessContinuity()
            body.toEntity()
        }
    }

    override suspend fun getGasMeterReadingList(
        contractNumber: String,
        pdr: String,
    ): Result<List<MeterReading.Gas>> = withContext(Dispatchers.IO) {
        runRequestCatching {
            val currentProfile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
            supplyMeterReadingsApi.getGasMeterReadingList(
                currentProfile.id, pdr, contractNumber
            )
        }.mapCatching { body ->
            body.list.validateForBusinessContinuity()
            body.toEntity()
        }
    }

    override suspend fun getLegacyMeterReadingList(
        contractNumber: String,
    ): Result<List<MeterReading>> = withContext(Dispatchers.IO) {
        runRequestCatching {
            val currentProfile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
            // Resolving the service type needs a contract detail fetch before the API call; for
            // Electricity or Gas contracts it throws, and no request is made.
            val serviceType = getLegacyServiceType(contractNumber)
            supplyMeterReadingsApi.getLegacyMeterReadingList(
                currentProfile.id, serviceType, contractNumber
            )
        }.mapCatching { body ->
            body.list.validateForBusinessContinuity()
            body.toEntity()
        }
    }

    /**
     * Maps the supply type of the contract to the service type expected by the legacy meter readings endpoint.
     */
    private suspend fun getLegacyServiceType(contractNumber: String): SupplyMeterReadingsApi.LegacyMeterReadingListServiceType {
        // Electricity and Gas contracts have their own endpoints with pod/pdr parameters, so only
        // Water, Heating and Environment reach the legacy endpoint.
        return when (supplyRepository.getSupplyContractDetail(contractNumber).getOrThrow()) {
            is Supply.Type.Water -> SupplyMeterReadingsApi.LegacyMeterReadingListServiceType.WATER
            is Supply.Type.Heating -> SupplyMeterReadingsApi.LegacyMeterReadingListServiceType.HEATING
            is Supply.Type.Environment -> SupplyMeterReadingsApi.LegacyMeterReadingListServiceType.ENVIRONMENT
            is Supply.Type.Electricity,
            is Supply.Type.Gas,
                -> throw UnsupportedOperationException("Cannot getLegacyMeterReadingList for Electricity and Gas supplies")
        }
    }

    override suspend fun getLastMeterReading(
        contractNumber: String,
        meterId: String,
    ): Result<LastMeterReading> = withContext(Dispatchers.IO) {
        runRequestCatching {
            val currentProfile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
            supplyMeterReadingsApi.getSupplyContractLastMeterReading(
                currentProfile.id, contractNumber, meterId
            )
        }.mapCatching { body ->
            val supplyContractDetail = supplyRepository.getSupplyContractDetail(contractNumber).getOrThrow()
            body.toEntity(supplyContractDetail)
        }
    }

    override suspend fun sendMeterReadingsForSupplyContract(
        payload: MeterReadingPayload,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        runRequestCatching {
            val currentProfile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
            // The order is fixed: the active meter supplies the id used to fetch the last reading,
            // and both feed toRequest, so a failure in either lookup stops the send.
            val meter = getActiveMeter(payload.contractNumber).getOrThrow()
            val lastReading = getLastMeterReading(
                payload.contractNumber,
                meterId = meter.id
            ).getOrThrow()
            // The meter id comes from the active meter, not from the payload, so readings always
            // target whichever meter is currently active.
            val request = payload.toRequest(meter.id, lastReading)
            supplyMeterReadingsApi.sendMeterReadings(
                currentProfile.id, request
            )
        }
    }

    /**
     * Unlike the reading lists, the period list is not checked for business continuity, so an
     * empty list is returned as is.
     */
    override suspend fun getMeterSelfReadingSuggestedPeriod(contractNumber: String): Result<List<MeterReadingPeriod>> {
        return withContext(Dispatchers.IO) {
            runRequestCatching {
                val currentProfile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
                supplyMeterReadingsApi.getMeterReadingPeriods(
                    currentProfile.id, contractNumber
                )
            }.mapCatching { body ->
                body.toEntity()
            }
        }
    }

    override suspend fun getSupplySelfReadingsStatuses(): Result<SuppliesSelfReading> = withContext(Dispatchers.IO) {
        runRequestCatching {
            val currentProfile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
            supplyMeterReadingsApi.getMeterReadingStatus(profileId = currentProfile.id)
        }.mapCatching { body ->
            val plainProfile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
            body.toEntity(
                ownerName = plainProfile.displayName,
                accountHasManyProfiles = profileRepository.getProfileList().getOrThrow().size > 1
            )
        }
    }

    private fun getBusinessContinuityNoDataMessage(): String {
        return appContext.getString(R.string.business_continuity_selfreading_no_data_error)
    }

    /**
     * An empty reading list is rejected while business continuity is enabled, so the caller gets
     * the localized no-data message instead of an empty list.
     */
    @Throws(BusinessContinuityNoDataException::class)
    private fun List<Any>.validateForBusinessContinuity() {
        // Both conditions must hold: a non-empty list always passes, and an empty list passes
        // while business continuity is disabled.
        if (isEmpty() && businessContinuityRepository.isEnabled) {
            throw BusinessContinuityNoDataException(description = getBusinessContinuityNoDataMessage())
        }
    }
}
