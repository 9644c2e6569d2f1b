/*
 * Provides meter data for a supply contract, mostly by passing calls on to SupplyMetersRepository
 * and returning its Result unchanged. Meter lists come from the contract detail loaded through
 * SupplyRepository. Reading lists are chosen by supply type: gas and electricity are queried by
 * the contract's pdr or pod, and water and heating use the legacy list. The private helpers throw
 * on failure, and the public methods that call them wrap them in runCatching or mapCatching, so
 * errors come back as a failed Result instead of escaping.
 */
package it.eldato.app.business.supplies

import it.eldato.app.dataaccess.repository.supply.SupplyMetersRepository
import it.eldato.app.dataaccess.repository.supply.SupplyRepository
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.entity.supply.meter.MeterNotFoundException
import it.eldato.app.entity.supply.meter.MeterStatus
import it.eldato.app.entity.supply.meterreadings.LastMeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReadingPayload
import it.eldato.app.entity.supply.meterreadings.MeterReadingPeriod
import it.eldato.app.entity.supply.meterreadings.SuppliesSelfReading

import javax.inject.Inject

internal class SupplyMetersInteractorImpl @Inject constructor(
    private val supplyMetersRepository: SupplyMetersRepository,
    private val supplyRepository: SupplyRepository
) : SupplyMetersInteractor {
    override suspend fun getActiveMeter(contractNumber: String): Result<Meter> =
        supplyMetersRepository.getActiveMeter(contractNumber)

    override suspend fun getInactiveMeterList(contractNumber: String): Result<List<Meter>> =
        runCatching {
            // The detail is cast to Supply.Contract; a different type throws ClassCastException,
            // which runCatching turns into a failed Result.
            filterInactiveMetersOrThrow(supplyRepository.getSupplyContractDetail(contractNumber).getOrThrow() as Supply.Contract)
        }

    override suspend fun getMeterList(contractNumber: String): Result<List<Meter>> =
        runCatching {
            getMeterListOrThrow(supplyRepository.getSupplyContractDetail(contractNumber).getOrThrow() as Supply.Contract)
        }

    override suspend fun getMeterReadingList(contractNumber: String): Result<List<MeterReading>> =
        runCatching {
            // Environment supplies have no meters, so that branch throws and the call fails; the
            // other four types each pick their own repository query.
            when (val contractDetail = supplyRepository.getSupplyContractDetail(contractNumber).getOrThrow()) {
                is Supply.Type.Electricity -> getElectricityMeterReadingListOrThrow(contractNumber, contractDetail)
                is Supply.Type.Environment -> throw UnsupportedOperationException("Supply contract $contractDetail does not support meters")
                is Supply.Type.Gas -> getGasMeterReadingListOrThrow(contractNumber, contractDetail)
                is Supply.Type.Heating -> getHeatingMeterReadingListOrThrow(contractNumber)
                is Supply.Type.Water -> getWaterMeterReadingListOrThrow(contractNumber)
            }
        }

    /**
     * Loads the whole reading list for the contract, then picks the entry whose id equals meterId.
     */
    override suspend fun getMeterReadingDetail(contractNumber: String, meterId: String): Result<MeterReading> =
        runCatching { getMeterReadingList(contractNumber).getOrThrow().find(meterId) }

    /**
     * A failure from getActiveMeter passes straight through; only a success reaches the
     * repository, and getOrThrow rethrows that call's failure for mapCatching to catch.
     */
    override suspend fun getLastMeterReading(contractNumber: String): Result<LastMeterReading> =
        getActiveMeter(contractNumber)
            .map { it.id }
            .mapCatching { supplyMetersRepository.getLastMeterReading(contractNumber, it).getOrThrow() }

    override suspend fun sendMeterReadings(payload: MeterReadingPayload): Result<Unit> =
        supplyMetersRepository.sendMeterReadingsForSupplyContract(payload)

    override suspend fun getMeterSelfReadingSuggestedPeriod(contractNumber: String): Result<List<MeterReadingPeriod>> =
        supplyMetersRepository.getMeterSelfReadingSuggestedPeriod(contractNumber)

    override suspend fun getSupplySelfReadingsStatuses(): Result<SuppliesSelfReading> =
        supplyMetersRepository.getSupplySelfReadingsStatuses()

    /**
     * The inner find is the standard predicate version; when no id matches, MeterNotFoundException
     * is thrown instead of returning null.
     */
    private fun List<MeterReading>.find(meterId: String) = find { it.id == meterId }
        ?: throw MeterNotFoundException("meter $meterId not found")

    private suspend fun getGasMeterReadingListOrThrow(contractNumber: String, contractDetail: Supply.Type.Gas): List<MeterReading.Gas> =
        supplyMetersRepository.getGasMeterReadingList(contractNumber, contractDetail.pdr).getOrThrow()

    private suspend fun getElectricityMeterReadingListOrThrow(contractNumber: String, contractDetail: Supply.Type.Electricity): List<MeterReading.Electricity> =
        supplyMetersRepository.getElectricityMeterReadingList(contractNumber, contractDetail.pod).getOrThrow()

    /**
     * Each legacy entry is cast to Water, so a single entry of another subtype throws and fails
     * the whole list.
     */
    private suspend fun getWaterMeterReadingListOrThrow(contractNumber: String): List<MeterReading.Water> =
        supplyMetersRepository.getLegacyMeterReadingList(contractNumber).getOrThrow().map { it as MeterReading.Water }

    private suspend fun getHeatingMeterReadingListOrThrow(contractNumber: String): List<MeterReading.Heating> =
        supplyMetersRepository.getLegacyMeterReadingList(contractNumber).getOrThrow().map { it as MeterReading.Heating }

    /**
     * Keeps only meters with status INACTIVE; an empty result is returned as is, not treated as an
     * error.
     */
    private fun filterInactiveMetersOrThrow(contract: Supply.Contract): List<Meter> =
        getMeterListOrThrow(contract).filter { it.status == MeterStatus.INACTIVE }

    /**
     * Only contracts that are also Supply.WithMeters have a meter list; any other contract throws
     * UnsupportedOperationException.
     */
    private fun getMeterListOrThrow(contract: Supply.Contract): List<Meter> =
        (contract as? Supply.WithMeters)?.meterList ?: throw UnsupportedOperationException("getMeterList unsupported for supply $contract")
}
