package it.eldato.app.dataaccess.repository.supplies

import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.supply.meterreadings.LastMeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReadingPayload
import it.eldato.app.entity.supply.meterreadings.MeterReadingPeriod
import it.eldato.app.entity.supply.meterreadings.SelfReadingMeters

/**
 * Every call returns Result and must run inside a coroutine. Gas readings are looked up by
 * contract number plus pdr, electricity readings by contract number plus pod, and legacy readings
 * by contract number alone. Sending readings yields Result<Unit>, so only success or failure is
 * reported back.
 */
interface SupplyMetersRepository : BaseRepository {

    /**
     * Returns the periods for which the user can send the meter readings for the given supply contract.
     */
    suspend fun getMeterReadingPeriods(contractNumber: String): Result<List<MeterReadingPeriod>>

    /**
     * Returns the last meter reading for a supply contract and a meter.
     */
    suspend fun getLastMeterReading(contractNumber: String, meterId: String): Result<LastMeterReading>

    /**
     * Returns the meters that can be read through the app by the currently logged user.
     */
    suspend fun getMeterReadingsStatus(): Result<SelfReadingMeters>

    /**
     * Returns the list of meter reading related to the contract number provided.
     */
    suspend fun getLegacyMeterReadingList(contractNumber: String): Result<List<MeterReading>>

    /**
     * Returns the list of meter reading related to the gas profile provided.
     */
    suspend fun getGasMeterReadingList(contractNumber: String, pdr: String): Result<List<MeterReading.Gas>>

    /**
     * Returns the list of meter reading related to the electric profile provided.
     */
    suspend fun getElectricityMeterReadingList(
        contractNumber: String,
        pod: String
    ): Result<List<MeterReading.Electricity>>

    /**
     * Sends to the server one or more meter readings for the given supply contract.
     */
    suspend fun sendMeterReadingsForSupplyContract(payload: MeterReadingPayload): Result<Unit>
}
