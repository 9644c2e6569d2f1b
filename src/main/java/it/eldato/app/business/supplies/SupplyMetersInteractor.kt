/*
 * Declares the meter operations for a supply contract: listing meters, reading history, suggested
 * self-reading periods and sending readings. Every call is a suspend function returning Result.
 * Each lookup is keyed by contract number, except the self-reading statuses call and
 * sendMeterReadings, which takes a whole payload.
 */
package it.eldato.app.business.supplies

import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.entity.supply.meterreadings.LastMeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReadingPayload
import it.eldato.app.entity.supply.meterreadings.MeterReadingPeriod
import it.eldato.app.entity.supply.meterreadings.SuppliesSelfReading

interface SupplyMetersInteractor {
    suspend fun getMeterList(contractNumber: String): Result<List<Meter>>
    /**
     * Yields a single Meter rather than a list.
     */
    suspend fun getActiveMeter(contractNumber: String): Result<Meter>
    suspend fun getInactiveMeterList(contractNumber: String): Result<List<Meter>>
    suspend fun getMeterReadingList(contractNumber: String): Result<List<MeterReading>>
    suspend fun getLastMeterReading(contractNumber: String): Result<LastMeterReading>
    /**
     * Needs both the contract number and a meterId.
     */
    suspend fun getMeterReadingDetail(contractNumber: String, meterId: String): Result<MeterReading>
    /**
     * Takes no contract number, unlike the other calls here.
     */
    suspend fun getSupplySelfReadingsStatuses(): Result<SuppliesSelfReading>
    /**
     * May yield several suggested periods for the contract, as a list.
     */
    suspend fun getMeterSelfReadingSuggestedPeriod(contractNumber: String): Result<List<MeterReadingPeriod>>
    /**
     * Result<Unit> carries only success or failure, with no data on success.
     */
    suspend fun sendMeterReadings(payload: MeterReadingPayload): Result<Unit>
}
